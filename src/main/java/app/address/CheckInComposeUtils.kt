package app.address

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.checkin.ui2.ConfirmDialog
import app.dialog.ConfirmationDialogBase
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

    /**
     * The alert of a screen's dialog state [content] (ConfirmDialog): its primary button runs
     * [onConfirm], its secondary one [onSecondary], a tap outside [onDismiss] (nothing without one;
     * bit 4 of [defaults] leaves [onDismiss] out).
     */
    @JvmStatic
    fun actionDialog(content: ConfirmationDialogBase, onConfirm: Function0<*>, onDismiss: Function0<*>?, onSecondary: Function0<*>?, composer: Composer, changed: Int, defaults: Int) {
        val dismiss = if ((defaults and 4) != 0) null else onDismiss
        val onDismissRequest: (() -> Unit)? = dismiss?.let { d -> { d() } }
        val dialog: @Composable () -> Unit = {
            ConfirmDialog(content, { onConfirm() }, onDismissRequest, { onSecondary?.invoke() })
        }
        (dialog as (Composer, Int) -> Unit)(composer, 1)
    }
}
