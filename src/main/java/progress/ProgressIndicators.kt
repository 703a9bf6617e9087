package progress

import android.os.Bundle
import androidx.navigation.NavDirections
import q2.E_2

/**
 * Shared helpers the app's screens call under this name.
 */
object ProgressIndicators {

    /** The directions as the navigator's directions type: the same action id and arguments. */
    @JvmStatic
    fun wrapDirections(directions: NavDirections): E_2 = directions as? E_2 ?: object : E_2 {
        override fun a(): Bundle = directions.arguments

        override fun c(): Int = directions.actionId

        override fun toString(): String = directions.toString()
    }
}
