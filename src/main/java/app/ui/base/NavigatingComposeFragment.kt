package app.ui.base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.home.MainNavigator
import com.obrolio.android.R
import app.signin2.ConstraintsCollector
import app.viewmodel.ActorViewModel
import featureflags.FeatureFlagManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class NavigatingComposeFragment(
    viewModelDelegateProducer: (Fragment) -> Lazy<ActorViewModel>
) : Fragment(), OnBackPressedDispatcherOwner {
    @Inject
    lateinit var featureFlagManager: FeatureFlagManager
    @Inject
    lateinit var navigationManager: MainNavigator

    /**
     * Deferred so the producer is not called until the view model is first needed.
     */
    private val viewModelDelegate = lazy { viewModelDelegateProducer(this).value }

    val viewModel: ActorViewModel
        get() = viewModelDelegate.value

    fun sendEventInViewScope(event: Any) {
        viewLifecycleOwner.lifecycleScope.launch {
            sendToViewModel(event)
        }
    }

    companion object {
        /** [sendEventInViewScope] of [fragment], for the function references that call it statically. */
        @JvmStatic
        fun sendEventInViewScope(fragment: NavigatingComposeFragment, event: Any) = fragment.sendEventInViewScope(event)
    }

    /** Renders a state, for a subclass written as a composable. */
    @Composable
    open fun Content(state: Any?) = Unit

    /**
     * Renders a state with the composer of the fragment's content: a subclass written lowered
     * overrides this; by default it runs [Content].
     */
    open fun renderState(state: Any?, composer: Composer) {
        val content: @Composable () -> Unit = { Content(state) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    final override val onBackPressedDispatcher: OnBackPressedDispatcher
        get() = requireActivity().onBackPressedDispatcher

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState() without an initial value needs a StateFlow, so the first
                // composition shows its current value and each emission renders it again. Until the
                // store gives its first state (null before), nothing is drawn.
                val state by viewModel.stateFlow.collectAsState()
                state?.let { renderState(it, currentComposer) }
            }
        }

    /** [sendEventInViewScope] under the names the screens send their events by. */
    fun dispatch(event: Any) = sendEventInViewScope(event)
    fun dispatchAction(event: Any) = sendEventInViewScope(event)

    /** The screen's own navigation (its back button). */
    fun navigator(): ScreenNavigator = ScreenNavigator(this)

    /** Collects the view model's events while the caller runs: directions are navigated to. */
    suspend fun collectNavigationEvents() {
        viewModel.actionFlow.collect { event ->
            if (event is NavDirections) findNavController().navigate(event)
        }
    }

    suspend fun sendToViewModel(event: Any) {
        viewModel.actor.send(event)
    }

    suspend fun <T> Flow<T>.collectWithSuspend(
        action: (T) -> Unit
    ) {
        // Suspends until the flow completes or the calling scope is cancelled.
        collect(ConstraintsCollector(this@NavigatingComposeFragment, 23, action))
    }

    fun openUrlInCustomTab(
        color: Int,
        url: String
    ) {
        // Set before the tab launches so it is already in place when this screen leaves the
        // foreground.
        navigationManager.setExternalNavigation(true)
        val customTabsIntent = CustomTabsIntent.Builder()
        customTabsIntent.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(requireContext(), if (color != 0) color else R.color.custom_tab_toolbar))
                .build()
        )
        // The page slides in from the right while this screen holds still; exit reverses it.
        customTabsIntent.setStartAnimations(
            requireContext(),
            R.anim.slide_in_right,
            R.anim.hold
        )
        customTabsIntent.setExitAnimations(
            requireContext(),
            R.anim.hold,
            R.anim.slide_out_right
        )
        // Uri.parse does not validate the string; launchUrl throws if no app can open the URI.
        customTabsIntent.build().launchUrl(requireContext(), Uri.parse(url))
    }
}

/** A screen's navigation: [back] leaves the screen, popping it off its navigation stack. */
class ScreenNavigator(private val fragment: Fragment) {
    fun back() {
        fragment.findNavController().popBackStack()
    }
}
