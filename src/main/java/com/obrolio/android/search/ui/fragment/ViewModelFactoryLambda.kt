/*
 * Builds the lazy view model for a fragment: the legacy fragment's factory and arguments feed the
 * factory producer, while one lazily resolved owner supplies both the store and the creation
 * extras.
 */
package com.obrolio.android.search.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.obrolio.android.search.viewmodel.SearchViewModel
import viewmodel.ExtrasProducer
import viewmodel.OwnerInitializer
import viewmodel.OwnerProducer
import viewmodel.StoreProducer
import viewmodel.ViewModelFactoryProducer

/**
 * Creates the lazy [SearchViewModel] of a [LegacySearchFragment] from its arguments and view model factory
 */
object ViewModelFactoryLambda : (Fragment) -> Lazy<SearchViewModel> {

    override fun invoke(receiver: Fragment): Lazy<SearchViewModel> {
        // Any other fragment type fails with an IllegalStateException.
        val fragment = receiver as? LegacySearchFragment ?: error("Check failed.")
        val factory = fragment.viewModelFactory
        val arguments = fragment.arguments
        // The factory and arguments are read when invoke runs, not when the view model is first
        // accessed.
        val factoryProducer = ViewModelFactoryProducer(fragment, arguments, factory)
        val ownerProducer = OwnerProducer(fragment)
        // NONE skips synchronization; the owner is resolved once and shared by both producers.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerInitializer(ownerProducer))
        return fragment.createViewModelLazy(
            SearchViewModel::class,
            StoreProducer(owner),
            ExtrasProducer(owner),
            factoryProducer
        )
    }
}
