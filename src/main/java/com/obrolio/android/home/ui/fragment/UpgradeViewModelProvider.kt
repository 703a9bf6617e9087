/*
 * Builds UpgradeFragment's view model as a lazy delegate from its injected factory, for
 * BaseFragment's constructor.
 */
package com.obrolio.android.home.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import howitworks.HowItWorksViewModel

object UpgradeViewModelProvider : (Fragment) -> Lazy<HowItWorksViewModel> {
    override fun invoke(
        upgradeFragment: Fragment
    ): Lazy<HowItWorksViewModel> {
        // Any other fragment type throws IllegalStateException here.
        check(upgradeFragment is UpgradeFragment)

        // Reading the lateinit factory now requires injection to have already happened.
        val viewModelFactory = upgradeFragment.viewModelFactory
        return upgradeFragment.viewModels<HowItWorksViewModel>(
            factoryProducer = { viewModelFactory }
        )
    }
}
