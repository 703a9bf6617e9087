/*
 * Shows the upgrade screen and reuses the how-it-works view model, state and event types, with the
 * view model built by UpgradeViewModelProvider from the injected factory. State and events are
 * ignored. Once the view exists, the fragment turns off the app bar scrolling behavior on the
 * root. It then merges the click flows of the close and check-it-out buttons and calls the
 * navigator's close on each emission, collecting through collectToFragment.
 */
package com.obrolio.android.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import databinding.FragmentUpgradeBinding
import app.di.FragmentComponent
import di.FragmentComponentImpl
import howitworks.HowItWorksEvent
import howitworks.HowItWorksState
import howitworks.HowItWorksViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import viewutils.disableScrollingBehaviorOnAppBar
import viewutils.nextClick

class UpgradeFragment :
    BaseFragment<FragmentUpgradeBinding, HowItWorksViewModel, HowItWorksState, HowItWorksEvent>(UpgradeViewModelProvider) {

    @Inject lateinit var viewModelFactory: HowItWorksViewModel.Factory

    override fun renderState(state: HowItWorksState) {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUpgradeBinding = FragmentUpgradeBinding.inflate(inflater, container, /* attachToParent = */ false)

    /**
     * Any FragmentComponent other than FragmentComponentImpl makes this cast throw
     * ClassCastException.
     */
    override fun injectDependencies(graph: FragmentComponent) {
        (graph as FragmentComponentImpl).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.disableScrollingBehaviorOnAppBar()

        // Both buttons dismiss the screen.
        collectToFragment(
            mergeFlows(
                listOf(
                    binding.closeButton.nextClick(),
                    binding.checkItOutButton.nextClick()
                )
            ).onEach { viewModel.navigator.close() }
        )
    }

    override fun onEvent(event: HowItWorksEvent) {}
}
