package cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkin6.OfflineBanner
import com.obrolio.android.R
import homeitems.HomeCard
import Y.runComposable

/** The home list's card for a customer with no salon yet: it opens the salon search. */
fun FindASalonCard(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) {
        HomeCard(modifier, onClick, stringResource(R.string.home_find_a_salon), listOf(stringResource(R.string.home_find_a_salon_message)),
            listOf(R.string.home_find_a_salon to onClick))
    }

/** A notice across the home list (offline). */
fun NoticeCard(item: OfflineBanner, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { HomeCard(modifier, null, item.text().resolveInCompose()) }
