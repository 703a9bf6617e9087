/*
 * Holds one function object whose behaviour is fixed by the integer id passed at construction.
 * Each call to invoke casts its argument to the type that id expects, then either returns a value
 * derived from it or performs a side effect and returns Unit. Cases 2 and 17 to 20 build a
 * ViewModelLazy for an activity or fragment from a factory producer, a store producer and an
 * extras producer. Many of the other cases only check the argument type. The file-level
 * suppression covers the unchecked casts of the store and extras producers to function types.
 */
@file:Suppress("UNCHECKED_CAST")

package app.launch

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsActions
import app.compose.semantics.SemanticsScope
import app.compose.semantics.hideFromAccessibility
import app.compose.semantics.traversalIndex
import app.events.InteractionEvent
import logging.AppLogger
import app.navigation2.ViewModelOwnerLambda
import app.salon.search.SalonSearchItem
import app.search.SalonSearchState
import app.search2.SearchSuggestion
import app.search2.SearchViewModel
import app.signin.ConstantSupplier
import app.signin.FragmentLambda
import app.signin.ViewModelStoreProvider
import app.support.ActivityLambda
import app.util.LazyInitializer
import app.viewmodel.BottomNavViewModel
import app.viewmodel.BottomSheetViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.MetadataViewModel
import com.obrolio.android.app.ui.MainActivity
import com.obrolio.android.app.ui.fragment.BottomNavFragment
import com.obrolio.android.app.ui.fragment.BottomSheetFragment
import com.obrolio.android.app.ui.fragment.MetadataFragment
import com.obrolio.android.core.model.webservices.result.OpMod
import search.SearchSortOrdersBottomSheetDialogFragment

/**
 * Several small callbacks in one class, the one to run is chosen by [id].
 */
class MultiCaseLambda(private val id: Int) : (Any?) -> Any? {
    /**
     * The cases share no state, so one instance can be called repeatedly. An id outside 0..28
     * falls into else, which acts like the cast-only SemanticsScope cases. An argument of the
     * wrong type throws at the cast rather than being ignored.
     */
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            // Same warning text that StartupFlow logs when user migration fails; the Throwable is
            // passed through to the logger.
            AppLogger.logger.logWarnWithError(value as Throwable, "There was an error migrating the user")
            Unit
        }
        // Returns the name property of the OpMod argument.
        1 -> (value as OpMod).name
        2 -> {
            val activity = value as ComponentActivity
            // Fails with IllegalStateException before preferencesStore is read if the activity is
            // not a MainActivity.
            check(activity is MainActivity)
            val factory = activity.preferencesStore
            val factoryProducer = ConstantSupplier(activity, 8, factory)
            // Nothing is created yet; MainViewModel is only resolved when the returned lazy's
            // value is first read. The two ActivityLambda instances fill the store-producer and
            // extras-producer slots.
            ViewModelLazy(MainViewModel::class, ActivityLambda(activity, 0), factoryProducer, ActivityLambda(activity, 1))
        }
        3 -> {
            // Cast only: the argument must be a SemanticsScope, and nothing is written to it.
            value as SemanticsScope
            Unit
        }
        4 -> {
            value as SemanticsScope
            Unit
        }
        // The safe call makes a null state give null instead of throwing.
        5 -> (value as SalonSearchState?)?.javaClass
        6 -> {
            (value as GraphicsLayerScope).clip = true
            Unit
        }
        7 -> (value as SalonSearchItem).key
        8 -> {
            (value as SemanticsScope).hideFromAccessibility()
            Unit
        }
        9 -> {
            // Writes -1.0f as the traversalIndex value on the given scope.
            SemanticsActions.traversalIndex.setValue(value as SemanticsScope, -1.0f)
            Unit
        }
        10 -> {
            value as SemanticsScope
            Unit
        }
        // Identity for Int arguments; null or any other type throws at the cast.
        11 -> value as Int
        // Halves the argument, so 30f becomes 15f.
        12 -> (value as Float) * 0.5f
        13 -> {
            (value as SemanticsScope).hideFromAccessibility()
            Unit
        }
        14 -> {
            value as SemanticsScope
            Unit
        }
        15 -> {
            value as SearchSuggestion
            Unit
        }
        16 -> {
            value as SemanticsScope
            Unit
        }
        17 -> {
            val fragment = value as Fragment
            // Guards the fragment type, since viewModelFactory is read from the concrete fragment
            // class.
            check(fragment is BottomNavFragment)
            val factory = fragment.viewModelFactory
            val factoryProducer = ConstantSupplier(fragment, 11, factory)
            val ownerProducer = FragmentLambda(10, fragment)
            // NONE mode adds no locking, so this lazy must only be read from a single thread. The
            // owner is looked up at most once, and only when a producer first needs it.
            val owner = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(8, ownerProducer))
            val viewModelClass = BottomNavViewModel::class
            // Both producers wrap the same owner lazy, so the store and the extras come from one
            // owner.
            val storeProducer = ViewModelStoreProvider(owner, 28)
            val extrasProducer = ViewModelStoreProvider(owner, 29)
            // If a producer returned the wrong type, the unchecked casts here would only fail when
            // ViewModelLazy calls it.
            ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)
        }
        18 -> {
            val fragment = value as Fragment
            // Same pattern as case 17, with different helper ids and BottomSheetViewModel.
            check(fragment is BottomSheetFragment)
            val factory = fragment.viewModelFactory
            val factoryProducer = ConstantSupplier(fragment, 12, factory)
            val ownerProducer = FragmentLambda(11, fragment)
            val owner = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(10, ownerProducer))
            val viewModelClass = BottomSheetViewModel::class
            val storeProducer = ViewModelOwnerLambda(owner, 0)
            val extrasProducer = ViewModelOwnerLambda(owner, 1)
            ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)
        }
        19 -> {
            val fragment = value as Fragment
            // Same pattern as case 17, producing a lazy MetadataViewModel.
            check(fragment is MetadataFragment)
            val factory = fragment.viewModelFactory
            val factoryProducer = ConstantSupplier(fragment, 13, factory)
            val ownerProducer = FragmentLambda(12, fragment)
            val owner = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(12, ownerProducer))
            val viewModelClass = MetadataViewModel::class
            val storeProducer = ViewModelOwnerLambda(owner, 2)
            val extrasProducer = ViewModelOwnerLambda(owner, 3)
            ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)
        }
        20 -> {
            val fragment = value as Fragment
            // Same pattern, producing a lazy SearchViewModel for the sort-order sheet.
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
        // Returns the argument unchanged, including null.
        21 -> value
        22 -> {
            value as SemanticsScope
            Unit
        }
        23 -> {
            // Cast only: the event must be an InteractionEvent and is otherwise ignored.
            value as InteractionEvent
            Unit
        }
        24 -> {
            value as InteractionEvent
            Unit
        }
        25 -> {
            value as SemanticsScope
            Unit
        }
        26 -> {
            value as SemanticsScope
            Unit
        }
        27 -> {
            value as SemanticsScope
            Unit
        }
        28 -> {
            value as SemanticsScope
            Unit
        }
        else -> {
            value as SemanticsScope
            Unit
        }
    }
}
