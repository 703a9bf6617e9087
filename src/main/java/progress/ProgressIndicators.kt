package progress

import android.os.Bundle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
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

    /**
     * The indeterminate circular progress indicator, in the lowered form: defaults bit 2 keeps the
     * theme colour, bit 4 the default stroke width.
     */
    @JvmStatic
    fun CircularProgress(strokeWidth: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) {
        Y.runComposable(composer) {
            CircularProgressIndicator(
                modifier,
                if (defaults and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                if (defaults and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            )
        }
    }
}
