package app.address

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
     * The home screen's bottom notice (CheckInScreenState.getNotice), a survey banner: its title,
     * subtitle, a no and its button. Each answer hands on the banner's survey (linkAction): the no
     * to [onAction], the button to [sendAction]. [onSpotSelected] is not offered here.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun DialogContent(onSpotSelected: Function1<*, *>, onAction: Function1<*, *>, sendAction: Function1<*, *>, notice: UiSupport, modifier: Modifier, composer: Composer, changed: Int) {
        val banner: @Composable () -> Unit = {
            Card(modifier) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(notice.title.id), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(notice.subtitle.id), style = MaterialTheme.typography.bodyMedium)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton({ (onAction as (Any?) -> Unit)(notice.linkAction) }) { Text(stringResource(app.R.string.survey_answer_no)) }
                        Button({ (sendAction as (Any?) -> Unit)(notice.linkAction) }) { Text(stringResource(notice.buttonText.id)) }
                    }
                }
            }
        }
        (banner as (Composer, Int) -> Unit)(composer, 1)
    }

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
