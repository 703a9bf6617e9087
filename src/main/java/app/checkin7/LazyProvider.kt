/*
 * Provides deferred values chosen by an integer kind. A single invoke switches on kind and casts
 * the held target to the type that kind expects, so each kind and target must match or the cast
 * fails with ClassCastException. Most kinds read a supplier's value, return a fragment or its
 * arguments, or run a wrapped producer. Kind 13 builds a HostController for a NavHostFragment,
 * binds it to the fragment's lifecycle and view-model store, restores saved navigation state,
 * registers providers to save it again and sets the graph. No result is stored, so each invoke
 * repeats its work.
 */
package app.checkin7

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.connection.SecureConnection
import app.creation.DefaultExtras
import androidx.compose.ui.graphics.painter.Painter
import app.naming.ClassNames
import app.navigation.BackStackEntryState
import app.navigation.ControllerViewModel
import app.navigation.HostController
import app.navigation.fragment.DialogFragmentsNavigator
import app.navigation.fragment.FragmentsNavigator
import app.runtime.ValueProducer
import app.savedstate.SavedStateSupplier
import app.signin.ConstantSupplier
import app.util6.ArrayQueue
import app.util6.CollectionUtils
import app.values.ResultProducer
import app.viewmodels.StoreViewModelProvider
import com.obrolio.android.home.ui.fragment.HomeFragment
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import com.obrolio.android.home.ui.fragment.SalonDetailsFragment
import com.obrolio.android.home.ui.fragment.messaging.NotificationsFragment
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/**
 * kind selects the branch in invoke. target is held untyped and only cast when invoke runs, so a
 * mismatch shows up at call time, not at construction.
 */
class LazyProvider(val kind: Int, val target: Any) :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any kind outside 0 to 16 falls to the else branch, which treats the target as a Painter.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0, 3, 5, 6 and 8 through 11 all just read the ConstantSupplier's value.
        0 -> {
            (target as ConstantSupplier).value
        }
        1 -> {
            // The lazy value is the target itself, unchanged.
            target as HomeFragment
        }
        // Nests another LazyProvider and casts its result, so the inner provider's kind must yield
        // a ViewModelStoreOwner.
        2 -> {
            (target as LazyProvider).invoke() as ViewModelStoreOwner
        }
        3 -> {
            (target as ConstantSupplier).value
        }
        4 -> {
            val fragment = target as ImportantInfoFragment
            // Kinds 4, 7 and 12 return the fragment's arguments bundle and throw
            // IllegalStateException when the fragment has none.
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        5 -> {
            (target as ConstantSupplier).value
        }
        6 -> {
            (target as ConstantSupplier).value
        }
        7 -> {
            val fragment = target as SalonDetailsFragment
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        8 -> {
            (target as ConstantSupplier).value
        }
        9 -> {
            (target as ConstantSupplier).value
        }
        10 -> {
            (target as ConstantSupplier).value
        }
        11 -> {
            (target as ConstantSupplier).value
        }
        12 -> {
            val fragment = target as NotificationsFragment
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        13 -> {
            val host = target as NavHostFragment
            // The fragment must already be attached; invoking this before attachment throws
            // instead of building a controller.
            val context = host.context ?: throw IllegalStateException(
                "NavController cannot be created before the fragment is" + " attached"
            )
            val navController = HostController(context)

            // Move the controller's lifecycle observer over to the host fragment
            if (host != navController.lifecycleOwner) {
                // Removing the observer from the previous owner first keeps it registered on only
                // one lifecycle.
                if (navController.lifecycleOwner != null) {
                    navController.lifecycleOwner?.lifecycle?.removeObserver(navController.lifecycleObserver)
                }

                navController.lifecycleOwner = host
                host.lifecycle.addObserver(navController.lifecycleObserver)
            }

            val store = host.viewModelStore
            val existing = navController.viewModel
            val factory = ControllerViewModel.FACTORY
            val extras = DefaultExtras.EMPTY

            val provider = StoreViewModelProvider(store, factory, extras)
            val modelClass = ControllerViewModel::class
            val className = ClassNames.canonicalName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the default-key prefix plus the canonical class name. A class without a
            // canonical name, such as a local or anonymous class, is rejected before any lookup.
            val viewModel = provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className)
            if (existing != viewModel) {
                // The view model may only be replaced while the back queue is empty; otherwise
                // check throws IllegalStateException. The second lookup uses the same store,
                // factory and key as the first.
                check(navController.backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
                val newProvider = StoreViewModelProvider(store, factory, extras)
                val newModelClass = ControllerViewModel::class
                val newClassName = ClassNames.canonicalName(newModelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                navController.viewModel = newProvider.getViewModel(
                    newModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + newClassName
                )
            }

            navController.navigatorProvider.addNavigator(DialogFragmentsNavigator(host.requireContext(), host.childFragmentManager))
            // Fragment destinations use the host's own id as the container when it is set (neither
            // 0 nor -1); otherwise a fixed resource id is used.
            navController.navigatorProvider.addNavigator(
                FragmentsNavigator(
                    host.requireContext(), host.childFragmentManager, if (host.id != 0 && host.id != -1) host.id else 2131296988
                )
            )

            // Restore the controller state saved by a previous instance
            val bundle = host.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
            if (bundle != null) {
                // The class loader is set before reading nested bundles and parcelables so the
                // saved entry classes can be rebuilt.
                bundle.setClassLoader(context.classLoader)
                navController.navigatorStateToRestore = bundle.getBundle("android-support-nav:controller:navigatorState")
                navController.backStackToRestore =
                    bundle.getParcelableArray("android-support-nav:controller:backStack")
                val states = navController.backStackStates
                // Clearing first means the restored states replace whatever the controller held
                // instead of merging with it.
                states.clear()

                val backStackDestIds =
                    bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds =
                    bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                if (backStackDestIds != null && backStackIds != null) {
                    var index = 0
                    // Destination ids and string ids are paired by position. For example, ids [5,
                    // 9] with ["a", "b"] map 5 to "a" and 9 to "b". The string list must be at
                    // least as long as the id array or the index lookup throws.
                    for (id in backStackDestIds) {
                        navController.backStackMap.put(id, backStackIds[index])
                        index += 1
                    }
                }

                val backStackStates =
                    bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStates != null) {
                    for (backStackStateId in backStackStates) {
                        val backStackState: Array<out Parcelable>? =
                            bundle.getParcelableArray("android-support-nav:controller:backStackStates:$backStackStateId")
                        if (backStackState != null) {
                            val length = backStackState.size
                            // Each saved state becomes an ArrayQueue sized to its entry count;
                            // zero entries reuse the shared empty element array instead of
                            // allocating one.
                            val deque = ArrayQueue<BackStackEntryState>(0)
                            val elements: Array<Any?>
                            if (length == 0) {
                                elements = ArrayQueue.emptyElements
                            } else {
                                if (length <= 0) {
                                    throw IllegalArgumentException("Illegal Capacity: $length")
                                }
                                elements = arrayOfNulls(length)
                            }
                            deque.elements = elements
                            for (parcelable in backStackState.iterator()) {
                                // Every parcelable must be a BackStackEntryState or the cast
                                // throws.
                                deque.addLast(parcelable as BackStackEntryState)
                            }
                            states.put(backStackStateId, deque)
                        }
                    }
                }
                // A missing key yields false through getBoolean's default.
                navController.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")

            }

            // Registered after the restore, so the next save writes the controller's current state
            // under the same key it was just read from.
            host.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateSupplier(3, navController))
            val graphIdState = host.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
            if (graphIdState != null) {
                // A restored graph id takes precedence over one supplied in the fragment's
                // arguments below.
                host.graphId = graphIdState.getInt("android-support-nav:fragment:graphId")
            }
            host.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateSupplier(4, host))
            // setGraph runs last, after the store, the navigators and the state to restore are all
            // in place.
            if (host.graphId != 0) {
                navController.setGraph(
                    navController.navInflater.value.inflate(host.graphId), null
                )
            } else {
                val arguments = host.arguments
                var startDestinationArgs: Bundle? = null
                var id = 0
                if (arguments != null) {
                    id = arguments.getInt("android-support-nav:fragment:graphId")
                }
                if (arguments != null) {
                    startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                }
                // When there is no saved id and the arguments give 0 or nothing, no graph is set
                // and the controller is returned without one.
                if (id != 0) {
                    navController.setGraph(navController.navInflater.value.inflate(id), startDestinationArgs)
                }
            }
            navController
        }
        14 -> {
            // Throws NullPointerException when the connection has no handshake.
            val handshake = (target as SecureConnection).handshake!!
            val iterable = handshake.peerCertificates
            // The list capacity comes from this helper with 10 as the fallback. Each peer
            // certificate is then cast to X509Certificate, so any other certificate type throws.
            val size = CollectionUtils.collectionSizeOrDefault(iterable, 10)
            val arrayList = ArrayList<X509Certificate>(size)
            for (item in iterable) {
                arrayList.add(item as X509Certificate)
            }
            arrayList
        }
        15 -> {
            (target as ValueProducer).invoke()
        }
        // Kinds 15 and 16 run the wrapped producer on every invoke and return its result.
        16 -> {
            (target as ResultProducer).invoke()
        }
        else -> {
            val painter = target as Painter

            // The counter advances by one only when it equals expectedCount. With expectedCount 3
            // and a count of 3 it becomes 4, and later calls leave it unchanged until the two
            // match again. This branch always returns Unit.
            if (painter.expectedCount == painter.countState.intValue) {
                painter.countState.intValue =
                    painter.countState.intValue + 1
            }
            Unit
        }
    }
}
