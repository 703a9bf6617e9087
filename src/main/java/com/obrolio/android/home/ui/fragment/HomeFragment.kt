package com.obrolio.android.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.home.MainNavigator
import app.checkin8.ArgumentsUpdated
import app.checkin8.HomeViewModel
import app.checkin8.ScreenEvent
import screen.HomeContent
import screen.ScreenEventHost

@AndroidEntryPoint
public class HomeFragment :
    Fragment(),
    ScreenEventHost {
    /**
     * The owner is this fragment, so the ViewModel lives and dies with the fragment, not with the
     * activity.
     */
    public val viewModel: HomeViewModel by viewModels(ownerProducer = { this })

    @Inject
    public lateinit var navigationManager: MainNavigator

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                HomeContent(this@HomeFragment)
            }
        }

    override fun onResume() {
        super.onResume()
        sendAction(ScreenEvent.Resumed)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            // Arguments are sent only while a view exists.
            sendAction(ArgumentsUpdated(arguments))
        }
    }

    override fun onStart() {
        // Started is sent before the lifecycle reaches STARTED, while Stopped is sent after it
        // leaves.
        sendAction(ScreenEvent.Started)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Carries whether the stop comes from a configuration change, such as rotation, so that
        // can be told apart from leaving the screen.
        sendAction(ScreenEvent.Stopped(requireActivity().isChangingConfigurations))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        sendAction(ScreenEvent.Viewed)
    }

    public fun sendAction(event: ScreenEvent) {
        // Dispatch uses the fragment's scope, not the view's.
        viewModel.dispatch(lifecycleScope) { emit(event) }
    }

    public companion object
}
