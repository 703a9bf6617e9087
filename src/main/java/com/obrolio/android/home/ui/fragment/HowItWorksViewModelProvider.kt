/*
 * Builds HowItWorksFragment's view model as a lazy delegate created with the fragment's injected
 * factory, exposed as a Fragment-to-Lazy function for BaseFragment's constructor.
 */
package com.obrolio.android.home.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import howitworks.HowItWorksViewModel

object HowItWorksViewModelProvider : (Fragment) -> Lazy<HowItWorksViewModel> {
    override fun invoke(
        howItWorksFragment: Fragment
    ): Lazy<HowItWorksViewModel> {
        // Throws IllegalStateException for any other fragment and smart-casts so the factory field
        // can be read.
        check(howItWorksFragment is HowItWorksFragment)

        // The lateinit field is read when the provider is invoked, so injection must already have
        // run or UninitializedPropertyAccessException follows.
        val viewModelFactory = howItWorksFragment.viewModelFactory
        return howItWorksFragment.viewModels<HowItWorksViewModel>(
            factoryProducer = { viewModelFactory })
    }
}
