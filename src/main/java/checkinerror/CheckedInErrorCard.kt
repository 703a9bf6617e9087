package checkinerror

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkin6.WaitTimeState
import com.obrolio.android.R
import homeitems.HomeCard
import Y.runComposable

/** The checked-in card whose wait could not be shown: a tap retries; it offers the wait list. */
fun CheckedInErrorCard(onClick: () -> Unit, onViewWaitListClick: () -> Unit, item: WaitTimeState, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) {
        HomeCard(modifier, onClick, stringResource(R.string.checked_in_checked_in_hint), buttons = listOf(R.string.home_view_wait_list to onViewWaitListClick))
    }
