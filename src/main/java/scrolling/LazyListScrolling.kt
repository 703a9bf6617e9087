package scrolling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import home.SpotSource
import Y.runComposable

/** The home screen's top bar and how far its list has scrolled. */
object LazyListScrolling {
    /** How far the list's first item has scrolled up, in pixels (0 once it is gone). */
    @JvmStatic
    fun topOffset(state: LazyListState): Float =
        if (state.firstVisibleItemIndex == 0) state.firstVisibleItemScrollOffset.toFloat() else 0f

    /** The top bar: the spot source's title, moved by the offset; a tap runs onClick. None without one. */
    @JvmStatic
    fun SpotSourceContent(spotSource: SpotSource?, offset: () -> Dp, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        runComposable(composer) {
            if (spotSource != null) {
                Surface((modifier ?: Modifier).fillMaxWidth().offset(y = offset()).clickable(onClick = onClick)) {
                    Text(spotSource.title.resolveInCompose(), Modifier.padding(16.dp))
                }
            }
        }
}
