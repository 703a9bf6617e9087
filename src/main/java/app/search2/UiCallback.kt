/*
 * Packs many unrelated callbacks into one Function0 that picks its behaviour from mode and reads
 * its two captured values, first and second, as whatever that branch expects. Branches forward an
 * action or event to a callback, start a salon search through findSalonsUseCase, pass a tab to the
 * BottomNavFragment, or detach a destination listener. What is returned depends on the branch:
 * Unit, true, the result of ProgressIndicators.toPx, whatever the search use case returns, or
 * null.
 */
package app.search2

import android.os.Bundle
import android.os.Parcelable
import android.text.TextWatcher
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Density
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.app.ui.fragment.BottomNavFragment
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.navigation.model.ObroLioDirections
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment
import app.checkin.ui2.HomeEventHandler
import app.checkin6.BannerState
import app.checkin8.ScreenEvent
import app.checkin8.TaldaviaGateEvent
import app.home.MainNavigator
import app.nav.listener.DestinationListener
import app.salon.search.CurrentSearch
import app.salon.search.SearchConfigBase
import app.salon.search.SearchEvent
import app.salon.search.SearchSelection
import app.salon.search.SalonSearchViewModel
import app.sheet.ScrollStateListener
import app.text.spans.DebounceTimeFilter
import app.ui.base.BaseViewFragment
import app.ui.base.NavigatingComposeFragment
import app.ui.compose.ActionLambda
import app.ui.dialog.ConfirmationDialogBase
import app.ui.progress.ProgressIndicators
import java.io.Serializable

/**
 * first and second are untyped and each mode casts them itself, so a mismatch between mode and
 * values only shows up as a ClassCastException when invoked.
 */
class UiCallback(
    val first: Any?,
    val mode: Int,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Modes not listed below, including 10 to 12, fall through to the else branch.
        when (mode) {
            0 -> {
                val onClick = first as Function1<Any?, Any?>
                val affordanceState = second as CheckInStatus2
                onClick(affordanceState.clickAction)
                return true
            }
            1 -> {
                val stateProvider = first as StateValueProvider
                val density = second as Density
                // The provider is read on every call, so the result follows the current state's
                // middle spacer size at the given density.
                val state = stateProvider.invoke() as SearchTextEntryState
                return ProgressIndicators.toPx(state.middleSpacerRawDp, density)
            }
            2 -> {
                val onCancelClick = first as Function0<*>
                val focusManager = second as FocusManager
                onCancelClick.invoke()
                focusManager.clearFocus()
                return Unit
            }
            3 -> {
                val onClicked = first as ActionLambda
                val item = second as SearchListItem
                onClicked.invoke(item.action)
                return Unit
            }
            4 -> {
                val actionCallback = first as Function1<Any?, Any?>
                val dialogState = second as ConfirmationDialogBase
                // Mode 4 sends the dialog's primary action; mode 14 sends the secondary action
                // from the same kind of state.
                actionCallback(dialogState.primaryAction)
                return Unit
            }
            5 -> {
                val actionCallback = first as Function1<Any?, Any?>
                val action = second as SearchEvent
                actionCallback(action)
                return Unit
            }
            6 -> {
                val navigator = first as MainNavigator
                val tab = second as ObroLioDirections
                // A navigator fragment with no parent throws IllegalArgumentException, and a
                // parent that is not a NavHostFragment throws ClassCastException.
                val navHostFragment = requireNotNull(navigator.fragment.parentFragment) as NavHostFragment
                val fragments = navHostFragment.childFragmentManager.fragments
                val bottomNavFragment = fragments.firstOrNull {
                    // This compares the exact class, so a subclass of BottomNavFragment is not
                    // found.
                    it.javaClass == BottomNavFragment::class.java
                } as? BaseViewFragment
                if (bottomNavFragment == null) {
                    // If no matching fragment is among the nav host's children, nothing is passed
                    // and null is returned.
                    return null
                }
                val bundle = Bundle()
                // The tab goes into the bundle under "tab" as a Parcelable when ObroLioDirections
                // implements Parcelable, otherwise as a Serializable, and any other type throws.
                if (Parcelable::class.java.isAssignableFrom(ObroLioDirections::class.java)) {
                    bundle.putParcelable("tab", tab as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ObroLioDirections::class.java)) {
                        throw UnsupportedOperationException(
                            ObroLioDirections::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("tab", tab as Serializable)
                }
                bottomNavFragment.applyArguments(bundle)
                return Unit
            }
            7 -> {
                val salonSearch = first as SalonSearchViewModel
                val selection = second as SearchSelection
                val useCase = salonSearch.findSalonsUseCase
                // The term search is centred on the map centre held in the view model's current
                // state, not on anything in the selection.
                val location = salonSearch.state.value.mapCenter.toLatLong()
                val term = selection.term
                return useCase.searchByTerm(term, location)
            }
            8 -> {
                val salonSearch = first as SalonSearchViewModel
                val searchConfig = second as SearchConfigBase
                val useCase = salonSearch.findSalonsUseCase
                // Bounds are converted from LatLng to LatLong for the use case, starting with
                // their centre.
                val center = searchConfig.bounds.center
                val centerLatLong = LatLong(center.latitude, center.longitude)
                // The north-west and south-east corners are built from the two stored corners
                val northwestBounds = searchConfig.bounds
                // Example: southwest (10, 20) and northeast (12, 24) give a north-west corner of
                // (12, 20) and a south-east corner of (10, 24).
                val northwest = LatLng(northwestBounds.northeast.latitude, northwestBounds.southwest.longitude)
                val northwestLatLong = LatLong(northwest.latitude, northwest.longitude)
                val southeastBounds = searchConfig.bounds
                val southeast = LatLng(southeastBounds.southwest.latitude, southeastBounds.northeast.longitude)
                val southeastLatLong = LatLong(southeast.latitude, southeast.longitude)
                return useCase.searchByBounds(centerLatLong, northwestLatLong, southeastLatLong)
            }
            9 -> {
                val salonSearch = first as SalonSearchViewModel
                val currentSearch = second as CurrentSearch
                // This searches around the location of the current search, with no term or bounds.
                return salonSearch.findSalonsUseCase.searchNearby(currentSearch.location)
            }
            13 -> {
                (first as (ScreenEvent) -> Unit)(second as ScreenEvent)
                return Unit
            }
            14 -> {
                val sendAction = first as Function1<Any?, Any?>
                val alertState = second as ConfirmationDialogBase
                sendAction(alertState.secondaryAction)
                return Unit
            }
            else -> {
                // After this runs, the listener gets no more destination changes from this
                // NavController.
                val listener = second as DestinationListener
                val navController = first as NavController
                navController.removeOnDestinationChangedListener(listener)
                return Unit
            }
        }
    }

}
