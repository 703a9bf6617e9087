/*
 * Row content that renders label text through app.airship.AppUtils.TextWithStyle. Kind 0 shows the
 * title text and any other kind shows the message text; every remaining argument stays the same in
 * both branches.
 */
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
        when(kind){
            0->{
                app.airship.AppUtils.TextWithStyle(label.getTitleText(), null, null, 0L, null, 0L, 0, 0, null, 0, null, composer, 0, 0, 2046)
            }
            else->{
                app.airship.AppUtils.TextWithStyle(label.getMessageText(), null, null, 0L, null, 0L, 0, 0, null, 0, null, composer, 0, 0, 2046)
            }
        }
    }
}
