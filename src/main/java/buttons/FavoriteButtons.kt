/*
 * Draws a salon's favourite toggle as an icon button. A hidden state draws nothing. While the
 * change is loading, it shows a small spinner in a disabled button. Otherwise it shows a heart,
 * filled only for JustAdded, with a matching content description.
 */
package buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.messagebanner.FavoriteState
import com.obrolio.android.R

/** The favourite toggle of a salon: a heart for [status], a progress indicator while it changes. */
object FavoriteButtons {
    @JvmStatic
    fun button(onClick: Function0<Unit>, status: FavoriteState, modifier: Modifier?, composer: Composer, changed: Int) {
        // A hidden state returns before any composition call, so nothing is emitted.
        if (!status.isVisible()) return
        Y.runComposable(composer) {
            // A null modifier falls back to the empty Modifier. The button is disabled while
            // loading, so a tap cannot fire mid-change.
            IconButton(onClick, modifier ?: Modifier, enabled = !status.isLoading()) {
                if (status.isLoading()) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    // Every other state shows the outlined heart with the "add" description.
                    val filled = status == FavoriteState.JustAdded
                    Icon(
                        if (filled) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        stringResource(if (filled) R.string.compose_favorite_added else R.string.compose_favorite_add),
                    )
                }
            }
        }
    }
}
