/*
 * Packs many small, unrelated lambdas into one function object whose integer id picks the branch
 * that invoke runs. Each branch first casts its argument to the type it expects, so an argument of
 * the wrong type throws. Ids 7 to 16 take a Fragment, check its concrete type and return a
 * ViewModelLazy; on first access it creates the matching ViewModel through the fragment's factory
 * and keeps it in the fragment's own ViewModelStore. The other ids either ignore their argument
 * and return Unit, map it to a value, or, for id 18, draw clipped content.
 */
package app.checkin6

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.checkin7.GuestsSelectionBottomSheetDialogFragment
import app.checkin7.OptionsBottomSheetFragment
import app.checkin7.ReminderPeriodBottomSheetFragment
import app.checkin8.CheckInEventViewModel
import app.checkin8.CheckInSalonViewModel
import app.checkin8.CheckInViewModel
import app.checkin8.CheckInViewModelHelper
import app.checkin8.FeedbackFormViewModel
import app.checkin8.ImportantInfoViewModel
import app.checkin8.OptionsViewModel
import app.checkin8.ReadyNextCheckboxClicked
import app.checkin8.ReminderPeriodViewModel
import home.SalonDetailsViewModel
import app.checkin8.SalonDetailsViewModelAssistedFactory
import app.checkin8.TaldaviaGateViewModel
import checkin.CheckInActorFactory
import com.obrolio.android.home.ui.fragment.CheckInFragment
import com.obrolio.android.home.ui.fragment.FeedbackFormFragment
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import com.obrolio.android.home.ui.fragment.SalonDetailsFragment
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment
import com.obrolio.android.home.ui.fragment.messaging.NotificationsFragment
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import viewmodel.ActorViewModelFactory
import Y.c
import Y.l

/**
 * Shared function implementation; [id] selects which behaviour [invoke] runs.
 */
public class ViewModelFactoryFunction(public val id: Int) : (Any?) -> Any? {
  /**
   * The id is fixed at construction, so one instance always runs the same branch. Any id not
   * listed, including negatives and values above 22, falls to the else branch.
   */
  override public fun invoke(p1: Any?): Any? = when (this.id) {
    // Ids 0, 1, 4, 5, 17, 20, 21 and 22 only cast their argument and return Unit. Beyond failing
    // on an argument of the wrong type, they have no effect.
    0 -> {
        p1 as Q0.j_2
        Unit
      }
    1 -> {
        p1 as Q0.j_2
        Unit
      }
    2 -> {
        // The argument is only type-checked here, and the returned value does not depend on it.
        p1 as z.l
        z.u_2(ui.animation.G_2.d(null, 3), ui.animation.G_2.e(null, 3))
      }
    3 -> {
        // Returns the simple name of the button state's runtime class, so two instances of the
        // same subclass always give the same string.
        val buttonState: SalonCardButtonState = (p1 as SalonCardButtonState)
        buttonState.javaClass.getSimpleName()
      }
    4 -> {
        p1 as S0.J_2
        Unit
      }
    5 -> {
        p1 as Q0.j_2
        Unit
      }
    6 -> {
        // Wraps the checkbox's new checked value in a ReadyNextCheckboxClicked event. A null
        // argument throws, because the cast is to a non-null Boolean.
        val checked: Boolean = (p1 as Boolean)
        ReadyNextCheckboxClicked(checked)
      }
    7 -> {
      val fragment = p1 as Fragment
      // check throws IllegalStateException when this id receives any other fragment class, which
      // ties each of ids 7 to 16 to exactly one fragment type.
      check(fragment is CheckInFragment)
      val actorFactoryFactory = fragment.viewModelActorFactoryFactory
      val args = fragment.args
      // The check-in actor factory is assembled from the fragment's args plus the services held by
      // its injected factory holder. The args are therefore read when invoke runs, not when the
      // ViewModel is later created.
      val actorFactory = CheckInActorFactory(
        args,
        actorFactoryFactory.analyticsService,
        actorFactoryFactory.dataLayer,
        actorFactoryFactory.checkInRepository,
        actorFactoryFactory.featureFlagManager,
        actorFactoryFactory.userPreferences,
        actorFactoryFactory.checkInTransformer,
      )
      val viewModelFactory = ActorViewModelFactory(actorFactory, 0.toByte())
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      // LazyThreadSafetyMode.NONE skips synchronization, so this owner lazy must be touched from
      // one thread only.
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      // ViewModelLazy creates nothing until its value is first read. It then looks up
      // CheckInViewModel in the fragment's ViewModelStore and calls the factory only if no
      // instance is stored yet, so later reads return the same ViewModel while the store lives.
      ViewModelLazy(
        CheckInViewModel::class,
        { owner.value.viewModelStore },
        factoryProducer,
        {
          (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        },
      )
    }
    8 -> {
      val fragment = p1 as Fragment
      check(fragment is FeedbackFormFragment)
      // Unlike id 7, the fragment already holds a ready-made factory, so nothing is assembled
      // here. The creation extras fall back to CreationExtras.Empty when the owner does not
      // implement HasDefaultViewModelProviderFactory.
      val viewModelFactory = fragment.viewModelActorFactory
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      ViewModelLazy(
        FeedbackFormViewModel::class,
        { owner.value.viewModelStore },
        factoryProducer,
        {
          (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        },
      )
    }
    9 -> {
      val fragment = p1 as Fragment
      // The owner is the sheet itself, so its CheckInSalonViewModel lives in the sheet's own store
      // rather than a parent's.
      check(fragment is GuestsSelectionBottomSheetDialogFragment)
      val viewModelFactory = fragment.viewModelFactory
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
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
    10 -> {
      val fragment = p1 as Fragment
      check(fragment is ImportantInfoFragment)
      val actorFactoryFactory = fragment.viewModelActorFactoryFactory
      val checkInDetails = fragment.args.checkInDetails
      val opModsResult = fragment.args.opModsResult
      val source = fragment.args.source
      // The actor factory's fields are filled one by one from the fragment's args and services
      // before it is wrapped. The lazily created ViewModel therefore sees the values read at
      // invoke time.
      val actorFactory = d_2()
      actorFactory.a = checkInDetails
      actorFactory.b = actorFactoryFactory.dataLayer
      actorFactory.c = opModsResult
      actorFactory.d = source
      actorFactory.e = actorFactoryFactory.analyticsService
      actorFactory.i = actorFactoryFactory.featureFlagManager
      actorFactory.u = actorFactoryFactory.transformer
      val viewModelFactory = ActorViewModelFactory(actorFactory)
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      ViewModelLazy(
        ImportantInfoViewModel::class,
        { owner.value.viewModelStore },
        factoryProducer,
        {
          (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        },
      )
    }
    11 -> {
      val fragment = p1 as Fragment
      check(fragment is ReminderPeriodBottomSheetFragment)
      val viewModelFactory = fragment.viewModelFactory
      // The arguments Bundle, which may be null, is read once when invoke runs, and that same
      // reference is handed to the factory when the ViewModel is created.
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
    12 -> {
      val fragment = p1 as Fragment
      check(fragment is SalonDetailsFragment)
      val actorFactoryFactory = fragment.viewModelActorFactoryFactory
      // Salon id, salon and source are fixed into the actor factory here, so a ViewModel created
      // later still uses the args seen at invoke time.
      val salonId: Int = fragment.args.salonId
      val salon = fragment.args.salon
      val source = fragment.args.source
      val actorFactory = SalonDetailsViewModelAssistedFactory(
        salonId,
        salon,
        source,
        actorFactoryFactory.analyticsService,
        actorFactoryFactory.dataLayer,
        actorFactoryFactory.featureFlagManager,
        actorFactoryFactory.salonTimeFormatTransformer,
        actorFactoryFactory.salonFormatter,
        actorFactoryFactory.networkMonitor,
      )
      val viewModelFactory = ActorViewModelFactory(actorFactory)
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      ViewModelLazy(
        SalonDetailsViewModel::class,
        { owner.value.viewModelStore },
        factoryProducer,
        {
          (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        },
      )
    }
    13 -> {
      val fragment = p1 as Fragment
      check(fragment is TaldaviaEntryFormFragment)
      val viewModelFactory = fragment.viewModelFactory
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      // The entry form fragment resolves CheckInViewModelHelper rather than a ViewModel class of
      // its own.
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
    14 -> {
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
    15 -> {
      val fragment = p1 as Fragment
      check(fragment is OptionsBottomSheetFragment)
      val viewModelFactory = fragment.viewModelFactory
      val arguments: Bundle? = fragment.arguments
      // As with id 11, the factory receives the Bundle captured here, not one read at creation
      // time.
      val factoryProducer = { viewModelFactory.providerFactory(fragment, arguments) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      ViewModelLazy(
        OptionsViewModel::class,
        { owner.value.viewModelStore },
        factoryProducer,
        {
          (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        },
      )
    }
    16 -> {
      val fragment = p1 as Fragment
      check(fragment is NotificationsFragment)
      val viewModelFactory = fragment.viewModelFactory
      val factoryProducer = { viewModelFactory.providerFactory(fragment) }
      val ownerProducer: () -> ViewModelStoreOwner = { fragment }
      val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
      // The notifications fragment is keyed to CheckInEventViewModel.
      ViewModelLazy(
        CheckInEventViewModel::class,
        { owner.value.viewModelStore },
        factoryProducer,
        {
          (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        },
      )
    }
    17 -> {
        p1 as Int
        Unit
      }
    18 -> {
        // Draws the content clipped to a rectangle that starts at the origin, is as wide as the
        // drawing area and is taller than it by the amount returned for 8.
        val contentScope = (p1 as J0.J_2)
        val extraHeight: Float = contentScope.B(8)
        val drawScope = contentScope.a
        val width: Float = q0.f_2.d(drawScope.b())
        val height: Float = q0.f_2.b(drawScope.b()) + extraHeight
        val drawContext = drawScope.b
        // The value read here before clipping is passed back in the finally block, which runs even
        // if drawing the content throws.
        val previousSize: Long = drawContext.r()
        drawContext.h().l()
        try {
          // Clip the drawn content to the area extended below by the extra height.
          (drawContext.b as k1.q_2).m(0.0f, 0.0f, width, height, 1)
          contentScope.c()
        } finally {
          A.U_2.v(drawContext, previousSize)
        }
        Unit
      }
    19 -> {
        val semantics = (p1 as Q0.j_2)
        semantics.j(Q0.r_2.m, Unit)
        Unit
      }
    20 -> {
        p1 as H0.V_2
        Unit
      }
    21 -> {
        p1 as Int
        Unit
      }
    22 -> {
        // This cast is to a nullable type, so null passes here, while the non-null casts in the
        // other branches reject it.
        p1 as q0.c_2?
        Unit
      }
    else -> {
        // Returns the entry's value, which may itself be null. An argument that is not a Map.Entry
        // throws.
        val entry = (p1 as Map.Entry<*, *>)
        entry.value
      }
  }
}
