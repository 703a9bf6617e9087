/*
 * Supplies a Dp (imported as ComposeModifier) on demand. It returns 0 when flag is true, and
 * otherwise the value that LazyListScrolling.topOffset computes from the list state.
 */
package app.checkin.ui2

import androidx.compose.foundation.lazy.LazyListState as DefaultSpacing
import scrolling.LazyListScrolling
import androidx.compose.ui.unit.Dp as ComposeModifier

class ListOffsetProvider(
    val flag: Boolean,
    val lazyListState: DefaultSpacing
) : Function0<ComposeModifier> {

    override fun invoke(): ComposeModifier {
        var orDefault = 0f

        if (!flag) {
            orDefault = LazyListScrolling.topOffset(
                lazyListState
            )
        }
        return ComposeModifier(orDefault)
    }

}
