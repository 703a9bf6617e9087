/*
 * Turns events from the home screen and the two check-in progress screens into navigation. The
 * callbackId chosen at construction picks a case. Each case casts the incoming event and the
 * receiver fragment to the types it expects, then calls the fragment's navigationManager, mostly
 * through dispatchAction, which forwards to navigateHome. Ids 16/17 and 22/23 are the same two
 * flows for the current and the legacy progress fragment, and differ only in the event types they
 * read.
 */
package app.signin

import Mc.m_2
import checkin.LegacyShowCheckInResult
import app.checkin8.ReturnToCheckIn
import app.checkin8.ReturnToCheckIn2
import app.checkin8.ReturnHomeAction
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.search.SearchViewType
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.home.ui.fragment.CheckInProgressFragment
import com.obrolio.android.home.ui.fragment.HomeFragment
import com.obrolio.android.home.ui.fragment.LegacyCheckInProgressFragment
import app.navigation.destinations.FavoritesDirections
import app.navigation.destinations.HomeRootDirections
import app.navigation.destinations.RootDirections
import app.navigation.destinations.SearchRootDirections
import androidx.core.os.bundleOf
import fragmentext.showDialog
import app.checkin7.ReminderPeriodBottomSheetFragment
import app.checkin7.ReminderPeriodBottomSheetFragmentArguments
import app.signup.feature.CheckedInResult
import app.home.MainNavigator
import com.obrolio.android.core.navigation.model.ObroLioDirections
import app.analytics.source.CheckedInSourceBase
import app.analytics.source.FavoriteDetailsSource
import app.analytics.source.SearchCheckedInSourceBase
import app.analytics.source.UnspecifiedCheckedInSource

/**
 * The home screen's and the check-in progress screens' event callbacks, by callbackId: 16 and 22
 * go home showing the check-in, 17 and 23 return to check-in, 18 opens the search map, 19 the
 * contextual sign-up, 20 the important information and 21 the reminder period sheet (the kinds of
 * CallbackDispatcher that those screens construct).
 */
class HomeEventCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val callbackId: Int
) : m_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val receiver = b
        // A callbackId outside 16 to 23 matches no case and reaches the final return with no
        // navigation; within a case, an event or receiver of another type throws
        // ClassCastException at its cast.
        when (callbackId) {
            16 -> {
                val p1 = p1 as ReturnHomeAction
                receiver as CheckInProgressFragment
                val navigationManager = receiver.navigationManager

                // The event's check-in result is wrapped in CheckedInResult and carried inside
                // HomeRootDirections, so the home tab is selected with that result attached.
                navigationManager.dispatchAction(HomeRootDirections(CheckedInResult(p1.checkInResult)))
                return Unit
            }
            17 -> {
                receiver as CheckInProgressFragment
                val event = p1 as ReturnToCheckIn
                // The source decides where the user lands: the favorites list, the search tab or a
                // popBackStack; the check-in restoration below runs whichever of these branches
                // ran.
                val source = event.source
                // For the favorites source, `directions` is resolved before resetting to the root,
                // then navigated to on top of it if present.
                if (source == FavoriteDetailsSource) {
                    val directions = FavoritesDirections.getDirections(receiver.navDirectionsProvider)
                    // RootDirections is dispatched even when no favorites directions exist, and in
                    // that case nothing is pushed on top of the root.
                    receiver.navigationManager.dispatchAction(RootDirections)
                    if (directions != null) {
                        receiver.navigationManager.navController.navigate(directions)
                    }
                } else if (source is SearchCheckedInSourceBase) {
                    val navigationManager = receiver.navigationManager
                    // UNCHANGED keeps the view type that search already had, unlike id 18, which
                    // always asks for MAP.
                    val viewType = SearchViewType.UNCHANGED
                    val searchSource = (event.source as SearchCheckedInSourceBase).searchSource
                    navigationManager.dispatchAction(
                        SearchRootDirections(
                            searchSource,
                            viewType
                        )
                    )
                } else {
                    // Any source that is neither a search source nor a favorites source must be
                    // Unspecified or a CheckedInSourceBase. Other types throw.
                    if (source != UnspecifiedCheckedInSource && source !is CheckedInSourceBase) {
                        throw NoWhenBranchMatchedException()
                    }
                    H4.e_2.D(receiver).popBackStack()
                }
                // Example: a favorites event that carries a salon and a check-in to restore
                // dispatches RootDirections and navigates to the favorites directions if any are
                // found. It then starts CheckInRestoration with the salon, opMods, source,
                // check-in and salonDetails. When restoreCheckIn is null, it stops after the
                // navigation.
                val salon = event.salon
                val restoreCheckIn = event.restoreCheckIn
                // Restoration runs after the navigation above, and only when both the salon and
                // the check-in to restore are present.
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
                val p1 = p1 as SearchSource
                // The event itself is the SearchSource handed to SearchRootDirections, and the
                // view type is always MAP here.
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
                // The event is the SignUpFeature, and sign-in opens as CONTEXTUAL_SIGN_UP for it,
                // unlike the account hub's plain SIGN_IN and SIGN_UP.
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
                // The event may be null: a null OpModsResult is passed on unchanged, and the
                // second argument of ImportantInfo is always null here.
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
                val p1 = p1 as ReminderPeriodType
                receiver as HomeFragment

                // A fresh sheet is built on every call, with the chosen ReminderPeriodType wrapped
                // in its arguments.
                var newInstance = ReminderPeriodBottomSheetFragment()
                // The sheet reads its arguments under "arguments_key".
                newInstance.arguments = bundleOf(Pair("arguments_key", ReminderPeriodBottomSheetFragmentArguments(p1)))

                // showDialog gets the home fragment as host and the sheet's class name as tag.
                showDialog(newInstance, receiver, "ReminderPeriodBottomSheetFragment")
                return Unit
            }
            22 -> {
                // The legacy result exposes the check-in as checkIn, where id 16 reads
                // checkInResult; otherwise the flow is the same.
                val p1 = p1 as LegacyShowCheckInResult
                receiver as LegacyCheckInProgressFragment
                val navigationManager = receiver.navigationManager

                navigationManager.dispatchAction(HomeRootDirections(CheckedInResult(p1.checkIn)))
                return Unit
            }
            23 -> {
                receiver as LegacyCheckInProgressFragment
                val event = p1 as ReturnToCheckIn2
                val source = event.source
                // Same flow as id 17, for the legacy progress screen.
                if (source == FavoriteDetailsSource) {
                    val directions = FavoritesDirections.getDirections(receiver.navDirectionsProvider)
                    receiver.navigationManager.dispatchAction(RootDirections)
                    if (directions != null) {
                        receiver.navigationManager.navController.navigate(directions)
                    }
                } else if (source is SearchCheckedInSourceBase) {
                    val navigationManager = receiver.navigationManager
                    val viewType = SearchViewType.UNCHANGED
                    val searchSource = (event.source as SearchCheckedInSourceBase).searchSource
                    navigationManager.dispatchAction(SearchRootDirections(searchSource, viewType))
                } else {
                    // Throwing here also skips the check-in restoration below, since it runs after
                    // this branch.
                    if (source != UnspecifiedCheckedInSource && source !is CheckedInSourceBase) {
                        throw NoWhenBranchMatchedException()
                    }
                    H4.e_2.D(receiver).popBackStack()
                }

                val salon = event.salon
                val restoreCheckIn = event.restoreCheckIn
                // Restoration runs after the navigation above, and only when both values are
                // present.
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
        }
        // Reached only for ids without a case, since each case returns on its own.
        return Unit
    }
}

/** Goes back to the home destination and selects the tab the directions lead to. */
private fun MainNavigator.dispatchAction(tab: ObroLioDirections) = navigateHome(tab)
