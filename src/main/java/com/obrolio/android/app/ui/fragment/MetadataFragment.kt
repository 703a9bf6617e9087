/*
 * Draws the metadata screen in Compose from a MetadataState. Its view model comes from
 * actorViewModel, built with the injected factory. A Scaffold places a top bar and the content,
 * which share one scroll state. The top bar's back pops the fragment's NavController, and content
 * links navigate through the same controller.
 */
package com.obrolio.android.app.ui.fragment

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import app.store.StateCollectorOwner as ViewModelFactory
import app.splash.MetadataContent
import app.splash.MetadataTopBar
import app.splash.rememberMetadataScrollState
import app.splash.MetadataState
import app.ui.base.NavigatingComposeFragment
import app.ui.base.actorViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MetadataFragment : NavigatingComposeFragment(
    { fragment -> actorViewModel(fragment) { (fragment as MetadataFragment).viewModelFactory } }
) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Composable
    override fun Content(state: Any?) {
        // A state that is not a MetadataState, null included, makes this cast throw.
        renderState(state as MetadataState)
    }

    @Composable
    fun renderState(state: MetadataState) {
        // Keying on Unit starts the collection once per entry into composition. Recompositions do
        // not restart it.
        LaunchedEffect(Unit) {
            collectNavigationEvents()
        }

        // The same scroll state goes to the top bar and the content, so the bar can react to how
        // far the content has scrolled.
        val scrollState = rememberMetadataScrollState()
        Scaffold(
            topBar = {
                MetadataTopBar(scrollState, onBack = { findNavController().popBackStack() })
            },
        ) { padding ->
            MetadataContent(
                state,
                scrollState,
                padding,
                onNavigate = { directions -> findNavController().navigate(directions) },
            )
        }

    }
}
