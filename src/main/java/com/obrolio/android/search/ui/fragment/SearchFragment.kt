/*
 * Hosts a Compose search screen in a fragment and forwards its lifecycle events to a
 * fragment-scoped SalonSearchViewModel. Each event is wrapped in CheckInRestorationCreator and
 * dispatched on the fragment's lifecycleScope, while the composable starts activities through
 * three result launchers picked by request code.
 */
package com.obrolio.android.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.ItemContentLambda
import f2.J_2
import javax.inject.Inject
import app.home.MainNavigator
import searchscreen.CheckInRestorationCreator
import search.SearchEventListener
import searchscreen.SearchNearbyBlock
import searchstate.LifecycleStart
import searchstate.LifecycleStop
import app.salon.search.SalonSearchViewModel
import app.salon.search.SearchEvent
import app.salon.search.UpdateArguments

internal class SearchFragment : ItemContentLambda(2), SearchNearbyBlock {

    /**
     * Read in onCreateView, so it must be injected before then; reading a lateinit property before
     * it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var consentStore: MainNavigator

    private val viewModel by viewModels<SalonSearchViewModel>()

    /**
     * The launchers are created as field initializers because registerForActivityResult must be
     * called before the fragment is created.
     */
    val firstResultLauncher = registerForActivityResult(J_2(3), SearchEventListener(this, 0))
    val secondResultLauncher = registerForActivityResult(J_2(1), SearchEventListener(this, 1))
    private val thirdResultLauncher = registerForActivityResult(J_2(4), SearchEventListener(this, 2))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SearchFragmentComposable(
                viewModel = viewModel,
                onStartActivityForResult = { requestCode, intent, options ->
                    when (requestCode) {
                        0 -> firstResultLauncher
                        1 -> secondResultLauncher
                        2 -> thirdResultLauncher
                        else -> throw IllegalStateException("RequestCode must be 0 or 1 to launch an activity for result.")
                    }.launch(intent, options)
                },
                consentController = consentStore,
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Sends the current arguments, which may be null, to the view model each time state is
        // saved.
        dispatchAction(UpdateArguments(arguments))
    }

    override fun onStart() {
        super.onStart()
        dispatchAction(LifecycleStart)
    }

    override fun onStop() {
        super.onStop()
        // The flag lets the view model see whether this stop comes from the activity being
        // recreated for a configuration change.
        dispatchAction(LifecycleStop(isChangingConfigurations = requireActivity().isChangingConfigurations))
    }

    fun dispatchAction(action: SearchEvent) {
        viewModel.dispatch(lifecycleScope, CheckInRestorationCreator(action, null))
    }
}
