package taldavia

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.solvalin.TaldaviaState
import homeitems.HomeCard
import Y.runComposable

/** The sweepstakes banner of the home list: its title and description; a tap opens it. */
fun TaldaviaBanner(state: TaldaviaState, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { HomeCard(modifier, onClick, state.title.resolveInCompose(), listOf(state.description.resolveInCompose())) }
