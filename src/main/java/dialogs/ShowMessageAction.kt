/*
 * Holds every argument of one showAlert call and replays that call each time it is invoked with a
 * composer, so the same alert inputs can be passed again later.
 */
package dialogs

import B.H0_2
import Y.d_2
import Y.l
import com.obrolio.android.core.ui.util.Text
import k0.o_2
import ui.alert.showAlert

internal class ShowMessageAction(
        val requestCode: Int,
        val message: Text,
        val title: Text,
        val icon: o_2,
        val actions: Text,
        val cancelable: Boolean,
        val onDismiss: () -> Unit,
        val onConfirm: H0_2,
        val `$flags`: Int,
        val `$dirty`: Int
) : (l, Int) -> Unit {
    /**
     * Sets the lowest bit of $flags before handing it to d_2.b0, so 0x4 goes in as 0x5, and passes
     * $dirty on as $force.
     */
    override operator fun invoke(composer: l, changed: Int) {
        showAlert(
                requestCode = requestCode,
                message = message,
                title = title,
                icon = icon,
                actions = actions,
                cancelable = cancelable,
                onDismiss = onDismiss,
                onConfirm = onConfirm,
                composer = composer,
                changed = d_2.b0(`$flags` or 0x1),
                `$force` = `$dirty`
        )
    }

}
