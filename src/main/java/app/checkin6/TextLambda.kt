/*
 * Holds a Text and draws it when invoked: kind 0 renders HeaderText, and any other kind renders
 * BodyText.
 */
package app.checkin6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.checkin.text.BodyText
import app.checkin.text.HeaderText
import com.obrolio.android.core.ui.util.Text

class TextLambda(
    val text: Text,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, p1: Int) { when (kind) {
        0 -> {
            val t: Text = text
            val x1: Int = changed
            // The recorded change flags are reused with bit 0 set, so the text composable receives
            // the flags from its original call.
            val x2: Int = updateChangedFlags(x1 or 0x01)
            HeaderText(t, c, x2)
        }
        else -> {
            val t: Text = text
            val x1: Int = changed
            val x2: Int = updateChangedFlags(x1 or 0x01)
            BodyText(t, c, x2)
        }
    } }
}
