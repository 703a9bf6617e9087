package salondetails

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkin6.SalonButtonRowState
import app.checkin6.SecondaryCheckedInSalonCard
import com.obrolio.android.R
import homeitems.HomeCard
import Y.runComposable

/**
 * The checked-in salon: where, with a button for each of its actions (cancel, directions,
 * reminder, favourite, important info, call); a tap opens its details.
 */
fun SalonDetailsCard(onClick: () -> Unit, onAction: (SalonButtonRowState) -> Unit, item: SecondaryCheckedInSalonCard, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) {
        HomeCard(
            modifier, onClick, stringResource(R.string.home_checked_in_at, item.salon.salonName),
            listOf(item.salonStatusDetailsState.addressText?.resolveInCompose(), item.salonStatusDetailsState.statusText?.resolveInCompose()),
            item.salonButtonRowStates.map { action -> action.label to { onAction(action) } },
        )
    }
