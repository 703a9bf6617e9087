/*
 * Builds a ViewModelLazy for a bottom sheet's view model: id 18 serves BottomSheetFragment with
 * BottomSheetViewModel, and any other id serves the sort-orders sheet with SearchViewModel. Both
 * branches wire the same way, with the factory taken from the fragment's viewModelFactory and the
 * store and extras read from one lazily resolved owner.
 */
@file:Suppress("UNCHECKED_CAST")

package app.launch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation2.ViewModelOwnerLambda
import app.salon.search.SetModeAction as SearchViewModel
import app.signin.ConstantSupplier
import app.signin.FragmentLambda
import app.util.LazyInitializer
import app.viewmodel.BottomSheetViewModel
import com.obrolio.android.app.ui.fragment.BottomSheetFragment
import search.SearchSortOrdersBottomSheetDialogFragment

/**
 * A sheet fragment's view-model lazy (ids as the merged lambda numbered them): 18 the modal sheet's,
 * 20 the sort sheet's.
 */
class SheetViewModelLazy(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        18 -> {
            val fragment = value as Fragment
            // Fails with IllegalStateException on any other fragment type, and smart-casts the
            // fragment so its viewModelFactory can be read.
            check(fragment is BottomSheetFragment)
            val factory = fragment.viewModelFactory
            val factoryProducer = ConstantSupplier(fragment, 12, factory)
            val ownerProducer = FragmentLambda(11, fragment)
            // Unsynchronized lazy shared by the store and extras producers, so both read the same
            // owner, resolved on first use.
            val owner = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(10, ownerProducer))
            val viewModelClass = BottomSheetViewModel::class
            val storeProducer = ViewModelOwnerLambda(owner, 0)
            val extrasProducer = ViewModelOwnerLambda(owner, 1)
            // Nothing is created until the lazy's value is read; the casts give the untyped
            // producers the types ViewModelLazy takes.
            ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)
        }
        else -> {
            val fragment = value as Fragment
            check(fragment is SearchSortOrdersBottomSheetDialogFragment)
            val factory = fragment.viewModelFactory
            val factoryProducer = ConstantSupplier(fragment, 14, factory)
            val ownerProducer = FragmentLambda(13, fragment)
            val owner = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(17, ownerProducer))
            val viewModelClass = SearchViewModel::class
            val storeProducer = ViewModelOwnerLambda(owner, 6)
            val extrasProducer = ViewModelOwnerLambda(owner, 7)
            ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)
        }
    }
}
