// Stand-in for the minified NavDirections: an androidx.navigation.NavDirections whose members are a (arguments) and c (actionId).
package q2

import android.os.Bundle
import androidx.navigation.NavDirections

interface E_2 : NavDirections {
    fun a(): Bundle

    fun c(): Int

    override val actionId: Int get() = c()

    override val arguments: Bundle get() = a()
}
