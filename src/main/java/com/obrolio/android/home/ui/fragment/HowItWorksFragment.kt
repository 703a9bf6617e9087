/*
 * Shows the how-it-works screen as a BaseFragment whose view model comes from
 * HowItWorksViewModelProvider. That provider reads the viewModelFactory field that dependency
 * injection sets here. The fragment renders nothing from state and ignores events. Its only
 * behavior is sending close-button clicks to the view model.
 */
package com.obrolio.android.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import databinding.FragmentHowItWorksBinding
import app.di.FragmentComponent
import di.FragmentComponentImpl
import howitworks.HowItWorksEvent
import howitworks.HowItWorksState
import howitworks.HowItWorksViewModel
import javax.inject.Inject

class HowItWorksFragment :
    BaseFragment<FragmentHowItWorksBinding, HowItWorksViewModel, HowItWorksState, HowItWorksEvent>(HowItWorksViewModelProvider) {

    @Inject lateinit var viewModelFactory: HowItWorksViewModel.Factory

    override fun renderState(state: HowItWorksState) {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHowItWorksBinding = FragmentHowItWorksBinding.inflate(inflater, container, false)

    /**
     * The cast expects the concrete FragmentComponentImpl; any other FragmentComponent throws
     * ClassCastException.
     */
    override fun injectDependencies(graph: FragmentComponent) {
        (graph as FragmentComponentImpl).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { viewModel.close() }
    }

    override fun onEvent(event: HowItWorksEvent) {}
}
