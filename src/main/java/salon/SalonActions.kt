package salon

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkin6.SalonItem
import app.messagebanner.FavoriteState

/** A salon's action row: whether the action button shows, and the favourite toggle's status. */
data class SalonActionsState(val showButton: Boolean, val favoriteStatus: FavoriteState)

/** A salon card's body in the lowered form: the salon's line and its check-in and view-salon buttons. */
object SalonItemViews {
    @JvmStatic
    fun card(onCheckIn: Function0<Unit>, onViewSalon: Function0<Unit>, item: SalonItem, composer: Composer, changed: Int) {
        Y.runComposable(composer) {
            Text(item.label2().resolveInCompose(), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            com.bumptech.glide.d_2.k(onCheckIn, onViewSalon, null, Modifier.padding(16.dp))
        }
    }
}
