/*
 * Turns a fragment into the lazy holder of the view model its screen needs. Case 10 builds an
 * actor view model from the fragment's own view-model lazy and its home service. The other cases
 * build a ViewModelLazy whose store is the fragment's, whose factory comes from the fragment's
 * viewModelFactory and whose creation extras are the fragment's defaults, or empty ones when it
 * has none.
 */
package app.checkin6

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.checkin8.CheckInViewModelHelper
import app.checkin8.TaldaviaGateViewModel
import app.ui.base.actorViewModel
import checkin.ImportantInfoActorFactory
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment

/**
 * The view-model lazy of a screen, made from its fragment: [id] 10 important information,
 * 13 the entry form, any other value (14) the gate.
 */
public class ScreenViewModelFunction(public val id: Int) : (Any?) -> Any? {
  override public fun invoke(p1: Any?): Any? = when (this.id) {
    10 -> {
      // An argument that is not a fragment fails this cast with ClassCastException. A fragment of
      // the wrong screen for the id, such as a gate fragment under 10, fails the check with
      // IllegalStateException.
      val fragment = p1 as Fragment
      check(fragment is ImportantInfoFragment)
      actorViewModel(fragment) { ImportantInfoActorFactory(fragment.viewModelLazy.value, fragment.homeService) }
    }
    13 -> {
      val fragment = p1 as Fragment
      check(fragment is TaldaviaEntryFormFragment)
      // The factory is read now, at invoke time. The fragment is only asked for its store and
      // extras when the lazy first resolves, through the unsynchronised owner lazy.
      val viewModelFactory = fragment.viewModelFactory
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      ViewModelLazy(
        CheckInViewModelHelper::class,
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
      check(fragment is TaldaviaGateFragment)
      val viewModelFactory = fragment.viewModelFactory
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      ViewModelLazy(
        TaldaviaGateViewModel::class,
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
