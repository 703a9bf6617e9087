package app.address

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.security.UiSupport

/** Compose helpers of the check-in and home screens. */
object CheckInComposeUtils {
    /** The activity a (wrapped) context belongs to. */
    @JvmStatic
    fun findActivity(context: Context): Activity {
        var current = context
        while (current !is Activity) {
            current = (current as? ContextWrapper)?.baseContext ?: throw IllegalStateException("No activity for $context")
        }
        return current
    }

    /**
     * The home screen's bottom notice (CheckInScreenState.getNotice); the home states hold none
     * yet, so it draws nothing.
     */
    @JvmStatic
    fun DialogContent(onSpotSelected: Function1<*, *>, onAction: Function1<*, *>, sendAction: Function1<*, *>, notice: UiSupport, modifier: Modifier, composer: Composer, changed: Int) = Unit
}
