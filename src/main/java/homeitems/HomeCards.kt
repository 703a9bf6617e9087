@file:OptIn(ExperimentalLayoutApi::class)

package homeitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkin6.LoadedState
import app.checkin6.SalonButtonRowState
import app.checkin6.SalonItem
import app.checkin6.SecondarySalonCard
import app.checkin6.Loaded
import com.obrolio.android.R
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.ui.util.Text
import Y.runComposable

// The home list's cards (HomeItemRenderer draws one per row) and the checked-in salon card's
// buttons, which HomeEventHandler routes.

object ShowDetailsAction : SalonButtonRowState(R.string.home_details)

object CancelCheckInAction : SalonButtonRowState(R.string.home_cancel_check_in)

object DirectionsAction : SalonButtonRowState(R.string.home_directions)

object HaircutReminderAction : SalonButtonRowState(R.string.home_haircut_reminder)

object ImportantInformationAction : SalonButtonRowState(R.string.home_important_info)

object AddToFavoritesAction : SalonButtonRowState(R.string.home_favorite)

data class PhoneNumberAction(val phoneNumber: Text) : SalonButtonRowState(R.string.home_call)

/** A card of the home list: a title, lines under it, and a row of text buttons. */
@Composable
fun HomeCard(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    title: String,
    lines: List<String?> = emptyList(),
    buttons: List<Pair<Int, () -> Unit>> = emptyList(),
) {
    Card(if (onClick != null) modifier.fillMaxWidth().clickable(onClick = onClick) else modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            lines.filterNotNull().forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
            if (buttons.isNotEmpty()) {
                FlowRow { buttons.forEach { (label, action) -> TextButton(action) { Text(stringResource(label)) } } }
            }
        }
    }
}

/** The salon's name, address and wait, as the loaded card shows them. */
@Composable
fun salonLines(item: LoadedState): List<String?> =
    listOf(item.salonStatusDetailsState.addressText?.resolveInCompose(), item.salonStatusDetailsState.statusText?.resolveInCompose())

/**
 * A salon card: the salon, Check in and Favorite (Favorited for a favourite); a tap opens its
 * details. Loading shows its text.
 */
fun SalonCard(onCheckIn: () -> Unit, onClick: () -> Unit, onFavorite: () -> Unit, item: SalonItem, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) {
        if (item is LoadedState) {
            val favorite = if (item.salonNameLineState.isFavorite) R.string.details_favorited else R.string.home_favorite
            HomeCard(modifier, onClick, item.salon.salonName, salonLines(item), listOf(R.string.home_check_in to onCheckIn, favorite to onFavorite))
        } else {
            HomeCard(modifier, null, item.label2()?.resolveInCompose() ?: "")
        }
    }

/** One row of a group of salons; a tap opens its details. */
fun SalonListRow(isFirst: Boolean, isLast: Boolean, onClick: () -> Unit, item: SecondarySalonCard, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) {
        val salon: Salon? = (item as? Loaded)?.salon
        HomeCard(modifier, onClick.takeIf { salon != null }, salon?.salonName ?: "", listOf(salon?.primaryAddress?.lineOne))
    }
