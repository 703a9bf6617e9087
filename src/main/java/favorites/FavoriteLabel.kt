/*
 * Fills a favourite button's row with a heart icon and a text label, both faded to the same alpha.
 */
package favorites

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.messagebanner.FavoriteState

/** A favourite button's content: the heart for [status] and the label [labelRes], drawn at [alpha]. */
class FavoriteLabel(val alpha: Float, val status: FavoriteState, val labelRes: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        Y.runComposable(composer) {
            // Only Favorited and JustAdded draw the filled heart; every other status shows the
            // outline.
            val filled = status == FavoriteState.Favorited || status == FavoriteState.JustAdded
            // The icon carries no content description; the text beside it is the readable label.
            Icon(if (filled) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, null, Modifier.size(18.dp).alpha(alpha))
            // The 6dp start padding spaces the label from the icon, and alpha is set on each child
            // rather than on the row.
            Text(stringResource(labelRes), Modifier.padding(start = 6.dp).alpha(alpha))
        }
    }
}
