package app.checkin6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obrolio.android.R
import homeitems.HomeCard
import Y.runComposable

/** The home list's banner that opens the salon map. */
fun MapBanner(onClick: () -> Unit, item: MapBanner, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { HomeCard(modifier, onClick, stringResource(R.string.home_search_map)) }

/** An urgent notice of the home list (systems down, no wait times): its title and subtitle. */
fun UrgentBanner(onClick: () -> Unit, item: UrgentBanner, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { HomeCard(modifier, onClick, item.title().resolveInCompose(), listOf(item.subtitle().resolveInCompose())) }
