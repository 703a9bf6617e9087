/*
 * Builds a lazily created view model for one of two bottom-sheet fragments. An instance is invoked
 * with the fragment: id 9 expects the guests sheet and yields a ViewModelLazy for
 * CheckInSalonViewModel, and any other id expects the reminder period sheet and yields one for
 * ReminderPeriodViewModel. Both take their factory from providerFactory on the fragment's
 * viewModelFactory, which builds the view model by reflection. Nothing is created until the lazy's
 * value is first read.
 */
package app.checkin6

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.checkin7.GuestsSelectionBottomSheetDialogFragment
import app.checkin7.ReminderPeriodBottomSheetFragment
import app.checkin8.CheckInSalonViewModel
import app.checkin8.ReminderPeriodViewModel
import app.store.StateCollectorOwner

/**
 * The view-model lazy of a bottom sheet: [id] 9 the guests sheet, any other value (11) the
 * reminder period sheet.
 */
public class SheetViewModelFunction(public val id: Int) : (Any?) -> Any? {
  override public fun invoke(p1: Any?): Any? = when (this.id) {
    9 -> {
      val fragment = p1 as Fragment
      // A fragment of the other kind fails here with IllegalStateException, at invoke time rather
      // than on first use of the view model.
      check(fragment is GuestsSelectionBottomSheetDialogFragment)
      val viewModelFactory = fragment.viewModelFactory
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      // NONE takes no lock. The fragment is resolved as owner only when the store or creation
      // extras are first asked for.
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      ViewModelLazy(
        CheckInSalonViewModel::class,
        { owner.value.viewModelStore },
        factoryProducer,
        {
          (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        },
      )
    }
    else -> {
      val fragment = p1 as Fragment
      check(fragment is ReminderPeriodBottomSheetFragment)
      val viewModelFactory = fragment.viewModelFactory
      // The arguments are read now, so arguments set on the fragment after invoke never reach the
      // saved state.
      val arguments: Bundle? = fragment.arguments
      val factoryProducer = { viewModelFactory.providerFactory(fragment, arguments) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      ViewModelLazy(
        ReminderPeriodViewModel::class,
        { owner.value.viewModelStore },
        factoryProducer,
        {
          (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        },
      )
    }
  }
}

/**
 * Makes the actor view model asked for (constructor: initial state, store factory, saved state)
 * around this store factory; [defaultArgs] seed the saved state.
 */
fun StateCollectorOwner.providerFactory(fragment: Fragment, defaultArgs: Bundle? = null): ViewModelProvider.Factory =
  object : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
    // getConstructor needs a public constructor with exactly these three parameter types, or it
    // throws NoSuchMethodException. The initial state is always passed as null.
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
      modelClass.getConstructor(Any::class.java, StateCollectorOwner::class.java, SavedStateHandle::class.java)
        .newInstance(null, this@providerFactory, handle)
  }
