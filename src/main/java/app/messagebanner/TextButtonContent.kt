package app.messagebanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.shared.AppUtils

/** Label of a TextButton. */
class TextButtonContent(val kind: Int, val label: AppUtils) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Kind 0 shows the title text; any other kind shows the message text.
        when(kind){
            0->{
                app.airship.AppUtils.TextWithStyle(label.getTitleText())
            }
            else->{
                app.airship.AppUtils.TextWithStyle(label.getMessageText())
            }
        }
    }
}
