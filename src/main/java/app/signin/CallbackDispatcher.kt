/*
 * Routes one argument to one of many fragment, view-model or view handlers, choosing the branch by
 * the callbackId fixed at construction. invoke reads the receiver once from the inherited field b.
 * Each branch then casts both that receiver and p1 to the types it expects, so a mismatched id,
 * receiver or argument ends in ClassCastException. Most branches cause a side effect, such as
 * launching an intent, navigating or adding a bottom sheet, and return Unit. The focus, key,
 * consent and location branches return a computed value instead. Apart from what the receivers
 * themselves hold, nothing is kept between calls.
 */
package app.signin

import androidx.core.content.FileProvider
import Mc.m_2
import account.CommSettingsEvent
import account.OpenAppNotifications
import app.signin2.SendLogs
import account.ShowOptInMessage
import account.ShowOptOutMessage
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import checkin.LegacyShowCheckInResult
import app.checkin8.ReturnToCheckIn
import app.checkin8.ReturnToCheckIn2
import checkin.ShowCheckInResult
import com.obrolio.android.account.ui.fragment.AccountFragment
import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import com.obrolio.android.account.ui.fragment.FavoritesFragment
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import com.obrolio.android.core.model.search.SearchViewType
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.home.ui.fragment.CheckInProgressFragment
import com.obrolio.android.home.ui.fragment.HomeFragment
import com.obrolio.android.home.ui.fragment.LegacyCheckInProgressFragment
import com.obrolio.android.search.ui.fragment.SearchFragment
import app.navigation.destinations.FavoritesDirections
import app.navigation.destinations.HomeRootDirections
import app.navigation.destinations.RootDirections
import app.navigation.destinations.SearchRootDirections
import fragmentext.addFragment
import fragmentext.requireViewGroup
import java.io.File
import java.io.IOException
import app.location.LocationResolver
import notifications.AppNotificationsDirection
import app.checkin7.ReminderPeriodBottomSheetFragment
import app.checkin7.ReminderPeriodBottomSheetFragmentArguments
import app.checkin5.CheckInResult
import search.EmailFormState
import search.EmailInternalState
import app.salon.search.ShowCheckIn
import app.salon.search.ShowSortBottomSheet
import app.search2.Expandable
import app.search2.ScreenModeHolder
import app.search2.SearchBarLayout
import search.SearchSortArguments
import search.SearchSortOrdersBottomSheetDialogFragment
import snackbar.AppSnackbar
import app.analytics.source.CheckedInSourceBase
import app.analytics.source.FavoriteDetailsSource
import app.analytics.source.SearchCheckedInSourceBase
import app.analytics.source.SearchMapFocusedSource
import app.analytics.source.UnspecifiedCheckedInSource
import app.splash.SplashState
import app.splash.SplashViewModel2
import Y.N
import Y.c
import Y.d
import Y.f
import Y.g
import Y.h
import Y.k
import Y.q

/**
 * Bound function reference that forwards its single argument to one of several receivers,
 * selected by [callbackId].
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val callbackId: Int
) : m_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * Every path returns from inside its branch. Ids 24, 25 and any id not listed share the same
     * LocationResolver handling.
     */
    override fun invoke(p1: Any?): Any? {
        // Read a single time. Each branch's `receiver as T` smart-casts this local for the rest of
        // that branch, which is why the casts stand alone as statements.
        val receiver = b
        when (callbackId) {
            0 -> {
                // Emails the zipped logs. The zip file becomes a content URI, the recipient and
                // subject come from string resources, and the chooser is launched through the
                // fragment's resultLauncher, so its result comes back to AccountFragment.
                val p1 = p1 as SendLogs
                receiver as AccountFragment
                val context = receiver.requireContext()
                val file = p1.zipFile
                // The content URI comes from the FileProvider configured for this authority; a
                // file outside its configured roots cannot be shared and throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(context, "com.obrolio.android.data.internal.fileProvider", file)
                val intent = Intent("android.intent.action.SEND")
                intent.addFlags(1)
                intent.putExtra("android.intent.extra.EMAIL", arrayOf(receiver.getString(2131951911)))
                intent.putExtra("android.intent.extra.STREAM", uri)
                intent.putExtra("android.intent.extra.SUBJECT", receiver.getString(2131951912))
                // The URI is set both as EXTRA_STREAM and as ClipData with an empty label. Putting
                // it in ClipData lets the URI grant carried by the intent flags reach whichever
                // app the user picks in the chooser.
                intent.clipData = ClipData.newRawUri("", uri)
                intent.type = "text/plain"
                // The chooser title is a string resource, so the user sees the app's own prompt
                // rather than the system default.
                val chooser = Intent.createChooser(intent, receiver.getString(2131951650))
                receiver.resultLauncher.launch(chooser)
                return Unit
            }
            1 -> {
                // Compares the event against three singleton values by equality. Any other
                // CommSettingsEvent throws NoWhenBranchMatchedException, as an exhaustive when
                // would.
                val p1 = p1 as CommSettingsEvent
                receiver as CommSettingsFragment
                if (p1 == OpenAppNotifications) {
                    val navController = receiver.navigationManager.navController
                    val source = AppNotificationsSource.GREAT_STUFF
                    navController.o(AppNotificationsDirection(source))
                } else if (p1 == ShowOptInMessage) {
                    // Both message cases call showMessage with the same first argument. Only the
                    // text resource passed to v differs.
                    val message = receiver.v(2131952225)
                    receiver.showMessage(2131034254, message)
                } else {
                    if (p1 != ShowOptOutMessage) {
                        throw NoWhenBranchMatchedException()
                    }
                    val message = receiver.v(2131952328)
                    receiver.showMessage(2131034254, message)
                }
                return Unit
            }
            2 -> {
                // The Int is passed as is to AppSnackbar.make, with the fragment's view group from
                // requireViewGroup as the parent.
                val messageRes = (p1 as Number).toInt()
                receiver as FavoritesFragment
                val group = requireViewGroup(receiver)
                AppSnackbar.make(group, messageRes).f()
                return Unit
            }
            3 -> {
                // b(function) runs only when j(function) returns false for the receiver's E0.
                val function = p1 as Function0<*>
                val callbacks = (receiver as K0.x_2).E0
                if (!callbacks.j(function)) {
                    callbacks.b(function)
                }
                return Unit
            }

            4 -> {
                // Returns false at once, without searching, when p0.c_2.a matches the direction
                // against 7 or 8. Otherwise it searches with FocusFinder and returns what p0.f_2.E
                // reports. When the search finds no view, the result is also false.
                val direction = (p1 as p0.c_2).a
                receiver as K0.x_2
                var moved = false
                if (!p0.c_2.a(direction, 7) && !p0.c_2.a(direction, 8)) {
                    // An unmappable direction throws IllegalStateException here. Branch 11 instead
                    // falls back to FOCUS_DOWN.
                    val focusDirection = p0.f_2.J(direction) ?: throw IllegalStateException("Invalid focus direction")
                    val focusedRect = receiver.w()
                    // When w() yields a rect, the search starts from that rect. With no rect, it
                    // starts from findFocus(), which is null when nothing inside the receiver
                    // holds focus.
                    val rect = if (focusedRect != null) r0.N_2.E(focusedRect) else null
                    val finder = FocusFinder.getInstance()
                    val nextFocus = if (rect == null) {
                        finder.findNextFocus(receiver, receiver.findFocus(), focusDirection)
                    } else {
                        finder.findNextFocusFromRect(receiver, rect, focusDirection)
                    }
                    if (nextFocus != null) {
                        moved = p0.f_2.E(nextFocus, focusDirection, rect)
                    }
                }
                return moved
            }
            5 -> {
                // Turns a key event into either typed text or a mapped command. Only ACTION_DOWN
                // events whose unicodeChar is not an ISO control character can produce text.
                // consumed starts true and becomes false only when text arrives for a field that
                // is not editable.
                val event = (p1 as B0.b_2).a
                receiver as N.u0_2
                var consumed = true
                val inputEvent: Y0.a_2?
                if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val composer = receiver.i
                    val unicodeChar = event.unicodeChar
                    // The top bit of unicodeChar marks a combining accent. In that case char stays
                    // null and no text event is built for this key.
                    val char: Int?
                    if ((0x80000000.toInt() and unicodeChar) != 0) {
                        // Dead key: remember it for combining with the next character
                        composer.a = unicodeChar and 0x7fffffff
                        char = null
                    } else {
                        // A pending accent is used up by the very next printable key, whether or
                        // not the two combine.
                        val pendingDeadChar = composer.a
                        if (pendingDeadChar != null) {
                            composer.a = null
                            // Example: a stored acute accent followed by e gives é. A pair with no
                            // composed form gives 0, and then the plain second character is used
                            // and the accent is dropped.
                            val deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            char = if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            char = unicodeChar
                        }
                    }
                    inputEvent = if (char != null) {
                        // The code point goes through appendCodePoint, so a supplementary
                        // character turns into two UTF-16 units in the String.
                        Y0.a_2(StringBuilder().appendCodePoint(char).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    inputEvent = null
                }

                val pending = receiver.f
                val editable = receiver.d
                var handled = false

                // Text is applied only when editable is true, and pending.a is then cleared. For a
                // read-only field the method returns false, so the key is reported as not handled.
                if (inputEvent != null) {
                    if (editable) {
                        receiver.a(zc.u_2.b(inputEvent))
                        pending.a = null
                    } else {
                        consumed = false
                    }
                    handled = consumed
                } else if (H4.e_2.A(B0.c_2.V(event), 2)) {
                    // Keys that produce no text reach here, and only when the H4.e_2.A check on
                    // the event passes. A null command, or a command that edits text on a field
                    // that is not editable, leaves handled false.
                    val command = receiver.j.o(event)
                    if (command != null && (!command.editsText || editable)) {
                        // result.a starts true and is handed to the action built by D.I_2. The
                        // value returned is whatever the action leaves in result.a.
                        val result = Mc.C_2(0)
                        result.a = true
                        val action = D.I_2(command, receiver, result, 7)
                        val textFieldState = receiver.a.d()
                        val valueMutableState = receiver.c
                        val textOperations = receiver.g
                        // The action changes selection in place. Afterwards its f and g are
                        // compared with the state's b and a. Only a difference builds an updated
                        // value and sends it through receiver.k, so an unchanged field fires no
                        // callback.
                        val selection = S.K_2(valueMutableState, textOperations, textFieldState, pending)
                        action.invoke(selection)
                        if (!S0.L_2.a(selection.f, valueMutableState.b) || selection.g != valueMutableState.a) {
                            val updatedValue = Y0.z_2.a(valueMutableState, selection.g, selection.f, 4)
                            receiver.k.invoke(updatedValue)
                        }
                        // Set after any command runs, even if the value did not change. The safe
                        // call skips this when h is null.
                        receiver.h?.f = true
                        handled = result.a
                    }
                }
                return handled
            }
            6 -> {
                receiver as com.lansano.otpublishers.headless.UI.viewmodel.d_2
                // p1 must be a String id. d!! throws NullPointerException when d is null, before
                // the lookup runs.
                return receiver.d!!.getConsentStatusForSDKId(p1 as String)
            }
            7 -> {
                // Branches 7 and 8 both pass the state to handleState. They differ only in the
                // order of their two casts.
                receiver as SplashViewModel2
                p1 as SplashState
                receiver.handleState(p1)
                return Unit
            }
            8 -> {
                val p1 = p1 as SplashState
                receiver as SplashViewModel2
                receiver.handleState(p1)
                return Unit
            }
            9 -> {
                // When the mode is Expandable, p is stored in it and the layout becomes
                // start.times(1 - p) plus stop.times(p). For p = 0.25 that is start weighted 0.75
                // plus stop weighted 0.25. p = 0 keeps start and p = 1 gives stop. Any other mode
                // leaves layoutState untouched.
                receiver as ScreenModeHolder
                val p = (p1 as Number).toFloat()
                val mode = receiver.mode
                if (mode is Expandable) {
                    mode.fraction = p
                    val start = mode.start
                    val stop = mode.stop
                    val scaledStart = start.times(1 - p)
                    val scaledStop = stop.times(p)
                    receiver.layoutState.value = (scaledStart as SearchBarLayout).plus(scaledStop) as SearchBarLayout
                }

                return Unit
            }
            10 -> {
                // Returns p0.r_2.b without moving focus when the view or a descendant is already
                // focused.
                val direction = (p1 as p0.c_2).a
                receiver as h1.n_2
                val view = h1.j_2.c(receiver)
                val fl = if (!view.isFocused && !view.hasFocus()) {
                    // Otherwise p0.f_2.E is tried with the rect from h1.j_2.b. Success yields b
                    // and failure yields c. A null from J is passed on to E instead of throwing.
                    val focusOwner = (J0.f_2.w(receiver) as K0.x_2).focusOwner
                    val root = J0.f_2.w(receiver) as View
                    // Try to move focus within the host view.
                    if (p0.f_2.E(view, p0.f_2.J(direction), h1.j_2.b(focusOwner, root, view))) {
                        p0.r_2.b
                    } else {
                        p0.r_2.c
                    }
                } else {
                    p0.r_2.b
                }
                return fl
            }
            11 -> {
                // If the view lacks focus, the result is b and nothing moves. Otherwise focus
                // either moves to a next view that h1.j_2.a accepts, giving c, or goes back to the
                // root view, giving b.
                val direction = (p1 as p0.c_2).a
                receiver as h1.n_2
                val view = h1.j_2.c(receiver)
                val focusResult = if (!view.hasFocus()) {
                    p0.r_2.b
                } else {
                    val focusOwner = (J0.f_2.w(receiver) as K0.x_2).focusOwner
                    val root = J0.f_2.w(receiver) as View
                    if (view !is ViewGroup) {
                        // The root refusing focus throws IllegalStateException rather than
                        // returning b with focus left unchanged.
                        if (!root.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        p0.r_2.b
                    } else {
                        val globalRect = h1.j_2.b(focusOwner, root, view)
                        // An unmappable direction falls back to FOCUS_DOWN here, where branch 4
                        // throws.
                        val nextFocusDirection = p0.f_2.J(direction) ?: View.FOCUS_DOWN
                        val finder = FocusFinder.getInstance()
                        val focusedChild = receiver.B
                        // The search starts from receiver.B when it is set, and from the global
                        // rect of the view when it is not.
                        val nextFocus = if (focusedChild != null) {
                            finder.findNextFocus(root as ViewGroup, focusedChild, nextFocusDirection)
                        } else {
                            finder.findNextFocusFromRect(root as ViewGroup, globalRect, nextFocusDirection)
                        }
                        if (nextFocus != null && h1.j_2.a(view, nextFocus)) {
                            // globalRect is passed so the view that gains focus learns which area
                            // focus came from.
                            nextFocus.requestFocus(nextFocusDirection, globalRect)
                            p0.r_2.c
                        } else {
                            if (!root.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            p0.r_2.b
                        }
                    }
                }
                return focusResult
            }
            12 -> {
                // The IntentSender comes from the nested resolution fields and is wrapped by g.j_2
                // with the extra arguments null, 0 and 0 before launch.
                val p1 = p1 as ShowCheckIn
                receiver as SearchFragment
                val launcher = receiver.intentSenderLauncher
                val intentSender = p1.resolution.a.a.c.intentSender
                launcher.a(g.j_2(intentSender, null, 0, 0))
                return Unit
            }
            13 -> {
                // Opens a check-in starting point for p1.salon, with a null second argument and
                // p1.source wrapped in SearchMapFocusedSource.
                val p1 = p1 as EmailFormState
                receiver as SearchFragment
                val nestedNavGraphDirections = receiver.navigationManager
                nestedNavGraphDirections
                    .navigateToStartingPoint(
                        StartingPoint.CheckIn(
                            p1.salon,
                            null,
                            SearchMapFocusedSource(
                                p1.source
                            )
                        )
                    )
                return Unit
            }
            14 -> {
                // Opens salon details, passing salonId, salon and detailsSource through unchanged.
                val p1 = p1 as EmailInternalState
                receiver as SearchFragment
                val nestedNavGraphDirections = receiver.navigationManager

                nestedNavGraphDirections.navigateToStartingPoint(
                    StartingPoint.SalonDetails(
                        p1.salonId,
                        p1.salon,
                        p1.detailsSource
                    )
                )
                return Unit
            }
            15 -> {
                val p1 = p1 as ShowSortBottomSheet
                receiver as SearchFragment

                // The sort order travels to the sheet through c0 under the key arguments_key, the
                // same key branch 21 uses. addFragment receives the fixed tag string.
                val sortOrder = p1.sortOrder
                var newInstance = SearchSortOrdersBottomSheetDialogFragment()
                var searchSortArguments = SearchSortArguments(sortOrder)
                newInstance.c0(c3.e_2.w(Pair("arguments_key", searchSortArguments)))
                addFragment(newInstance, receiver, "SearchSortsBottomSheetDialogFragment")
                return Unit
            }

            16 -> {
                // Dispatches the checked-in result to the home root. Branch 22 does the same for
                // LegacyShowCheckInResult.
                val p1 = p1 as ShowCheckInResult
                receiver as CheckInProgressFragment
                val navigationManager = receiver.navigationManager

                navigationManager.dispatchAction(HomeRootDirections(CheckInResult(p1.checkIn)))
                return Unit
            }
            17 -> {
                receiver as CheckInProgressFragment
                // First reshapes navigation by the source, then may open check-in restoration.
                // FavoriteDetailsSource is checked first, then search sources;
                // UnspecifiedCheckedInSource and any other CheckedInSourceBase fall to the last
                // case. Any other source throws.
                val event = p1 as ReturnToCheckIn
                val source = event.source
                if (source == FavoriteDetailsSource) {
                    // The favorites directions are read before RootDirections is dispatched and
                    // are applied afterwards, only when they are non-null.
                    val directions = FavoritesDirections.getDirections(receiver.navDirectionsProvider)
                    receiver.navigationManager.dispatchAction(RootDirections)
                    if (directions != null) {
                        receiver.navigationManager.navController.o(directions)
                    }
                } else if (source is SearchCheckedInSourceBase) {
                    val navigationManager = receiver.navigationManager
                    // Search sources return to the search root with SearchViewType.UNCHANGED,
                    // using the source's own getSearchSource().
                    val viewType = SearchViewType.UNCHANGED
                    val searchSource = (event.source as SearchCheckedInSourceBase).getSearchSource()
                    navigationManager.dispatchAction(
                        SearchRootDirections(
                            searchSource,
                            viewType
                        )
                    )
                } else {
                    // UnspecifiedCheckedInSource is matched by equality and the others by type.
                    // Both end in H4.e_2.D(receiver).q().
                    if (source != UnspecifiedCheckedInSource && source !is CheckedInSourceBase) {
                        throw NoWhenBranchMatchedException()
                    }
                    H4.e_2.D(receiver).q()
                }
                val salon = event.salon
                val restoreCheckIn = event.restoreCheckIn
                // Restoration runs only when both salon and restoreCheckIn are non-null, and
                // always after the navigation step above. Otherwise only that step takes effect.
                if (salon != null && restoreCheckIn != null) {
                    receiver.navigationManager
                        .navigateToStartingPoint(
                            StartingPoint.CheckInRestoration(
                                salon,
                                event.opMods,
                                event.source,
                                restoreCheckIn,
                                event.salonDetails
                            )
                        )
                }
                return Unit
            }
            18 -> {
                // Always opens search in SearchViewType.MAP for the given source.
                val p1 = p1 as SearchSource
                receiver as HomeFragment

                receiver.navigationManager
                    .dispatchAction(
                        SearchRootDirections(
                            p1,
                            SearchViewType.MAP
                        )
                    )
                return Unit
            }
            19 -> {
                // Opens sign-in as CONTEXTUAL_SIGN_UP, carrying the feature that triggered it.
                val p1 = p1 as SignUpFeature
                receiver as HomeFragment
                receiver.navigationManager
                    .navigateToStartingPoint(
                        StartingPoint.SignIn(
                            SignInType.CONTEXTUAL_SIGN_UP,
                            p1
                        )
                    )
                return Unit
            }
            20 -> {
                receiver as HomeFragment
                val nestedNavGraphDirections = receiver.navigationManager
                // p1 may be null. ImportantInfo receives it as is, with a null second argument.
                val result = p1 as OpModsResult?

                nestedNavGraphDirections
                    .navigateToStartingPoint(
                        StartingPoint.ImportantInfo(
                            result,
                            null
                        )
                    )
                return Unit
            }
            21 -> {
                // Uses the same arguments_key pattern as branch 15, with the period type wrapped
                // in ReminderPeriodBottomSheetFragmentArguments.
                val p1 = p1 as ReminderPeriodType
                receiver as HomeFragment

                var newInstance = ReminderPeriodBottomSheetFragment()
                newInstance.c0(c3.e_2.w(Pair("arguments_key", ReminderPeriodBottomSheetFragmentArguments(p1))))

                addFragment(newInstance, receiver, "ReminderPeriodBottomSheetFragment")
                return Unit
            }
            22 -> {
                // Same dispatch as branch 16, for the legacy fragment and result types.
                val p1 = p1 as LegacyShowCheckInResult
                receiver as LegacyCheckInProgressFragment
                val navigationManager = receiver.navigationManager

                navigationManager.dispatchAction(HomeRootDirections(CheckInResult(p1.checkIn)))
                return Unit
            }
            23 -> {
                receiver as LegacyCheckInProgressFragment
                // Same flow as branch 17, for ReturnToCheckIn2 on LegacyCheckInProgressFragment.
                // The two branches are separate code, so a change to one does not reach the other.
                val event = p1 as ReturnToCheckIn2
                val source = event.source
                if (source == FavoriteDetailsSource) {
                    val directions = FavoritesDirections.getDirections(receiver.navDirectionsProvider)
                    receiver.navigationManager.dispatchAction(RootDirections)
                    if (directions != null) {
                        receiver.navigationManager.navController.o(directions)
                    }
                } else if (source is SearchCheckedInSourceBase) {
                    val navigationManager = receiver.navigationManager
                    val viewType = SearchViewType.UNCHANGED
                    val searchSource = (event.source as SearchCheckedInSourceBase).getSearchSource()
                    navigationManager.dispatchAction(SearchRootDirections(searchSource, viewType))
                } else {
                    if (source != UnspecifiedCheckedInSource && source !is CheckedInSourceBase) {
                        throw NoWhenBranchMatchedException()
                    }
                    H4.e_2.D(receiver).q()
                }

                // As in branch 17, restoration needs both salon and restoreCheckIn and follows the
                // navigation step.
                val salon = event.salon
                val restoreCheckIn = event.restoreCheckIn
                if (salon != null && restoreCheckIn != null) {
                    receiver.navigationManager.navigateToStartingPoint(
                        StartingPoint.CheckInRestoration(
                            salon,
                            event.opMods,
                            event.source,
                            restoreCheckIn,
                            event.salonDetails
                        )
                    )
                }
                return Unit
            }
            24 -> {
                // Returns whatever requestLocation returns for the Cc.a_2 argument. Branches 25
                // and else do the same.
                receiver as LocationResolver
                return receiver
                    .requestLocation(p1 as Cc.a_2)
            }
            25 -> {
                receiver as LocationResolver
                return receiver
                    .requestLocation(p1 as Cc.a_2)
            }

            else -> {
                // Any id not listed, including negative ones, lands here. Such an id works
                // whenever the receiver is a LocationResolver and p1 is a Cc.a_2; otherwise the
                // casts throw.
                receiver as LocationResolver
                return receiver
                    .requestLocation(p1 as Cc.a_2)
            }
        }
    }
}
