/*
 * Packs many small callbacks into one class: each instance stores two untyped values and an
 * integer kind, and invoke casts its argument and both values to the types that kind expects
 * before running that branch. The branches cover lazy-list building, sign-in and profile failure
 * handling, legacy profile migration, size measurement, splash and search events, map marker
 * clicks, drag start, animation syncing and several strings resolved from Resources. Most branches
 * return Unit; the destination branch returns a listener remover object and the marker branch
 * returns true.
 */
package app.ui.compose

import android.content.Context
import android.content.res.Resources
import app.ui.actions.ForwardActionFunction
import app.ui.actions.ItemsBuilder
import app.address.CheckInComposeUtils
import app.checkin6.BannerState
import app.checkin6.GuestItem
import app.checkin6.ProgressBarListItem
import app.checkin6.SalonItem
import app.helpers.AppHelpers
import app.launch.ActivityLaunchRequest
import app.lazylist.dragdrop.DragDropState
import app.loading.SalonNameLineState
import app.loading.SalonNameLineText
import app.map.MarkerClickHandler
import app.nav.listener.DestinationListener
import app.nav.listener.DestinationListenerRemover
import preferences.SettingsState
import user.profile.UserProfileMigrator
import app.salon.search.ByMapMarker
import app.salon.search.SalonFocused
import app.salon.search.SearchEvent
import app.search2.SalonMarkerState
import app.search2.SalonNameState
import app.search2.SalonSheetState
import app.search2.SearchRequest
import app.search2.SearchViewModel
import app.search2.TextEditEvent
import app.search2.TypeAheadListState
import app.signin2.CompleteProfileResult
import app.signin2.CompleteSignInFailureDialog
import app.signin2.CompleteSignInResultReceived
import app.signin2.ListScreenState
import app.signin2.SignInInternalState
import app.signin2.SignInViewModel2
import app.signin2.SignUpViewModel
import app.splash.SplashEvent
import app.ui.actions.DestinationChangedHandler
import app.ui.screen.FavoriteSalonAction
import app.util5.AppUtils
import com.obrolio.android.core.model.preferences.profile.LegacyUserProfile
import com.obrolio.android.core.model.preferences.profile.UserProfile
import com.obrolio.android.core.ui.util.ResText
import Y.N
import Y.k
import lazy.k
import lazy.m

/**
 * Lambda used by the screen. kind selects the body.
 */
class IndexStateLambda : (Any?) -> Any? {
    /**
     * Branches 0 to 22 are matched explicitly; every other value, negative ones included, runs the
     * final activity-launch branch.
     */
    val kind: Int
    /**
     * What first and second hold depends on kind; a value of the wrong type fails with
     * ClassCastException when invoke casts it.
     */
    val first: Any?
    val second: Any?

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind to 10; the callback is stored in first and the focus manager in second, the
     * reverse of the parameter order.
     */
    constructor(focusManager: p0.i_2, actionCallback: (Any?) -> Any?) {
        this.kind = 10
        this.second = focusManager
        this.first = actionCallback
    }

    override fun invoke(p1: Any?): Any? { when (kind) {
        // Calls the stored callback with the stored item; the argument is only cast.
        0 -> {
            val item = p1 as ListItemState2
            (first as (ListItemState2) -> Any?).invoke(second as ListItemState2)
            return Unit
        }
        // Gives lazy.m the size of state.items, a key object over the same list and an
        // ItemsBuilder, then adds one more entry through lazy.k built by ItemContentLambda kind 2.
        1 -> {
            val lazy = p1 as H.k
            val state = first as ListScreenState
            val action = second as ForwardActionFunction
            val values = state.items
            lazy.m(values.size, null, ApiServiceImpl(1, values), g0.a_2(-1091073711, ItemsBuilder(values, state, action), true))
            lazy.k(null, null, g0.a_2(-107749872, ItemContentLambda(state, 2, action), true))
            return Unit
        }
        2 -> {
            val error = p1 as Throwable
            val alert = first as Mc.G_2<Any?>
            val viewModel = second as SignUpViewModel
            // The flag below is only set here, so the view model remembers a failure across later
            // invocations.
            Jd.a_2.a.q(error, "Failed to complete profile.")
            // The first failure shows the plain error, later ones the retry error.
            alert.a = if (viewModel.completeProfileFailed) CompleteProfileResult.CompleteProfileRetryError else {
                viewModel.completeProfileFailed = true
                CompleteProfileResult.CompleteProfileError
            }
            return Unit
        }
        // Reads the flow once for the copy and again for the alerts, then writes a copy with
        // loading off, no pending sign-in method, and alerts from app.util6.E_2.H given the old
        // alerts and a failure dialog for the action's sign-in method.
        3 -> {
            val error = p1 as Throwable
            val viewModel = first as SignInViewModel2
            val action = second as CompleteSignInResultReceived
            val flow = viewModel.internalState()
            val current = flow.value as SignInInternalState
            val alerts = (viewModel.internalState().value as SignInInternalState).alerts
            val method = action.signInMethod
            flow.value = current.copy(alerts = app.util6.E_2.H(alerts, CompleteSignInFailureDialog(method)), isLoading = false, pendingSignInMethod = null)
            Jd.a_2.a.q(error, "Complete sign in failed.")
            return Unit
        }
        // commit writes the token removal synchronously before the new profile is built from the
        // legacy fields in the same order and assigned through the store cast to SettingsState.
        4 -> {
            p1 as Unit
            val migrator = first as UserProfileMigrator
            migrator.sharedPreferences.edit().remove("ADFS_TOKEN").commit()
            val legacy = second as LegacyUserProfile
            val userProfile = UserProfile(legacy.address, legacy.email, legacy.firstName, legacy.lastName, legacy.phoneNumber, legacy.profileId, legacy.favorites, legacy.preferences)
            (migrator.preferencesStore as SettingsState).userProfile = userProfile
            return Unit
        }
        5 -> {
            val coords = p1 as H0.r_2
            val density = first as e1.b_2
            val size = second as Y.Y_2
            // Width is packed in the high 32 bits, height in the low 32 bits.
            val packed = coords.size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }
            // Example: a 1080 by 720 pixel size packs to 1080 shl 32 or 720; shifting right by 32
            // gives 1080 and masking gives 720, which at density 2.0 become 540 and 360 dp.
            size.value = e1.g_2(T4.d_2.b(with(density) { ((packed shr 32).toInt()).toDp().value }, with(density) { ((packed and 4294967295L).toInt()).toDp().value }))
            return Unit
        }
        // Any SplashEvent other than the two listed falls through the when without running either
        // callback.
        6 -> {
            val event = p1 as SplashEvent
            val onDismiss = first as () -> Unit
            val onSettings = second as () -> Unit
            when (event) {
                SplashEvent.Dismiss -> onDismiss()
                SplashEvent.OpenNotificationsSettings -> onSettings()
            }
            return Unit
        }
        // Registers a new DestinationListener wrapping the handler on the controller, then returns
        // a DestinationListenerRemover built from the scope, the controller and that same listener
        // instance instead of Unit.
        7 -> {
            val scope = p1 as k2.c_2
            val controller = first as q2.I_2
            val action = second as DestinationChangedHandler
            val listener = DestinationListener(0, action)
            controller.b(listener)
            return DestinationListenerRemover(scope, controller, listener)
        }
        8 -> {
            val properties = p1 as Q0.j_2
            val text = first as TextEditEvent
            val value = text.accessibilityText()
            Q0.t_2.d(properties, value?.resolve(second as Resources).toString())
            return Unit
        }
        // The selection state picks which of two string resources is used; the model's argument is
        // filled in through AppUtils.withArgument before resolving.
        9 -> {
            val properties = p1 as Q0.j_2
            val model = first as SalonNameState
            val toggle = if (model.isSelected()) 2131952420 else 2131952426
            Q0.t_2.d(properties, AppUtils.withArgument(ResText(toggle), model.argument()).resolve(second as Resources).toString())
            return Unit
        }
        // Focus is cleared before the search event is forwarded, so the action always runs after
        // the focus change.
        10 -> {
            val event = p1 as SearchEvent
            val focus = second as p0.i_2
            val action = first as (Any?) -> Any?
            focus.clearFocus()
            action(event)
            return Unit
        }
        // A selected marker sends ByMapMarker with its index and salon, any other sends
        // SalonFocused with the salon number; returning true, not Unit, is this branch's result.
        11 -> {
            p1 as U4.g_2
            val onClick = first as MarkerClickHandler
            val markerState = second as SalonMarkerState
            val marker = markerState.marker()
            val event: SearchEvent = if (marker.isSelected) ByMapMarker(marker.index, marker.salon) else SalonFocused(marker.salon.salonNumber)
            onClick.invoke(event)
            return true
        }
        // Records whether the failed request had a query, then shows the error state; the
        // throwable itself is not read.
        12 -> {
            val failure = p1 as Throwable
            val value = (second as SearchRequest).hasQuery()
            val viewModel = first as SearchViewModel
            viewModel.searchFailedWithQuery.value = value
            viewModel.errorState.isVisible.value = true
            return Unit
        }
        // Same order as branch 10: focus is cleared first, then the no-argument action runs.
        13 -> {
            val scoped = p1 as N.Y_2
            val focus = first as p0.i_2
            val action = second as () -> Unit
            focus.clearFocus()
            action()
            return Unit
        }
        // Example: an argument of 2000 with a peek ratio y of 0.4 gives 800.0, which passes
        // through Oc.d_2.c before it is stored as the int value.
        14 -> {
            val density = p1 as Int
            val sheetState = first as SalonSheetState
            val state = second as Y.c0_2
            state.intValue = Oc.d_2.c(density * sheetState.peekRatio().y)
            return Unit
        }
        // Adds one lazy item per type-ahead entry, each built by ItemContentLambda kind 12 with
        // the stored builder passed on; an empty list adds nothing.
        15 -> {
            val scope = p1 as H.k
            val result = first as TypeAheadListState
            val builder = second as IndexStateLambda
            for (item in result.items) {
                scope.item(content = g0.a_2(-1003464788, ItemContentLambda(item, 12, builder), true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
            }
            return Unit
        }
        // Only a visible item whose index equals the stored value is used; if it is scrolled out
        // of view, neither pendingIndex nor itemOffset changes. Example: stored value 3 with item
        // 3 at offset 120 sets pendingIndex to 3 and itemOffset to 120.
        16 -> {
            p1 as androidx.compose.ui.geometry.Offset
            val value = ((second as Y.Y_2).value as Number).toInt()
            val state = first as DragDropState
            state.lazyListState.layoutInfo.visibleItemsInfo.find { it.index == value }?.let {
                state.pendingIndex.value = value
                state.itemOffset.intValue = it.offset
            }
            return Unit
        }
        // Copies the stored animatable's current value into the float state; the argument is only
        // cast.
        17 -> {
            p1 as androidx.compose.animation.core.Animatable<*, *>
            val animatable = first as androidx.compose.animation.core.Animatable<*, *>
            val value = (animatable.value as Number).toFloat()
            (second as Y.b0_2).floatValue = value
            return Unit
        }
        // The stored state must be a SalonNameLineText, or the second cast throws.
        18 -> {
            val properties = p1 as Q0.j_2
            val value = ((first as SalonNameLineState) as SalonNameLineText).text
            Q0.t_2.d(properties, value?.resolve(second as Resources).toString())
            return Unit
        }
        19 -> {
            val properties = p1 as Q0.j_2
            val text = (first as SalonItem).accessibilityText()
            Q0.t_2.d(properties, text?.resolve(second as Resources).toString())
            return Unit
        }
        // Branches 20 to 22 turn their text into a string with AppHelpers.stringOf or
        // resolveString instead of resolve followed by toString.
        20 -> {
            val properties = p1 as Q0.j_2
            Q0.t_2.d(properties, AppHelpers.stringOf((first as ProgressBarListItem).label() as ResText, second as Resources))
            return Unit
        }
        21 -> {
            val properties = p1 as Q0.j_2
            Q0.t_2.d(properties, (first as BannerState).message().resolveString(second as Resources))
            return Unit
        }
        22 -> {
            val properties = p1 as Q0.j_2
            Q0.t_2.d(properties, AppHelpers.stringOf((first as GuestItem).title, second as Resources))
            return Unit
        }
        else -> {
            val request = p1 as ActivityLaunchRequest
            val sendAction = first as (Any?) -> Any?
            val context = second as Context
            val activity = CheckInComposeUtils.findActivity(context)
            sendAction(FavoriteSalonAction(activity, request))
            return Unit
        }
    } }

}
