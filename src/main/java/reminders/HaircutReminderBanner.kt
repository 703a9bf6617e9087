package reminders

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obrolio.android.R
import homeitems.HomeCard
import Y.runComposable

/** The banner that offers a haircut reminder; a tap opens the reminder period sheet. */
fun HaircutReminderBanner(onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer) {
        HomeCard(modifier, onClick, stringResource(R.string.home_haircut_reminder), listOf(stringResource(R.string.home_haircut_reminder_message)))
    }
