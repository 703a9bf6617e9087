package com.obrolio.android.home.ui.fragment

import app.checkin8.SalonDetailsState2
import app.home.model2.TextPair
import app.parcel.DisplayData
import app.parcel.ParcelState
import app.text.ResArgsText
import app.waittime.WaitTimeState
import com.obrolio.android.core.ui.util.Text
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

// SalonDetailsFragment reads the view model's SalonDetailsState2 under these names.

val SalonDetailsState2.waitTime: WaitTimeState get() = waitTimeState
val SalonDetailsState2.isSalonUnavailable: Boolean get() = isComingSoon
val SalonDetailsState2.salonNameContentDescription: Text get() = salonNameContentDesc
val SalonDetailsState2.isLoading: Boolean get() = displaySkeleton
val SalonDetailsState2.addressContentDescription: Text? get() = addressContentDescText
val SalonDetailsState2.hasSalonHours: Boolean get() = enableExpandedSalonHours
val SalonDetailsState2.isSalonHoursExpanded: Boolean get() = showExpandedSalonHours
val SalonDetailsState2.openCloseTime: Text? get() = openCloseTimeText
val SalonDetailsState2.hideOpeningTimes: Boolean get() = hideSalonHours
val SalonDetailsState2.phoneNumberContentDescription: ResArgsText? get() = phoneNumberContentDescText
val SalonDetailsState2.salonInfo: ParcelState get() = opModsButtonState
val SalonDetailsState2.hideCancelCheckIn: Boolean get() = disableCancelCheckIn
val SalonDetailsState2.checkInUnavailableReason: TextPair? get() = checkInUnavailableBinding
val SalonDetailsState2.isCheckInButtonHidden: Boolean get() = isWaitTimeUnavailable

// The important-information row reads the op mods button state under these names.
fun ParcelState.isAvailable(): Boolean = isEnabled()
fun ParcelState.contentDescription(): Text? = request
fun ParcelState.hasImportantMessage(): Boolean = isSelected()
fun ParcelState.importantMessage(): DisplayData? = status

// The screen helpers SalonDetailsFragment calls on its base.

/** The app's navigator, through which the screen sets a starting point. */
fun app.ui.base.BaseViewFragment<*, *, *, *>.startingPointManager(): app.home.MainNavigator = navigationManager

/** Setting a starting point navigates to it; the navigator keeps none to read back. */
var app.home.MainNavigator.startingPoint: com.obrolio.android.core.model.home.StartingPoint?
    get() = null
    set(value) {
        if (value != null) navigateToStartingPoint(value)
    }

/** The screen's action sources, passed on only while the screen has a view. */
fun <T> app.ui.base.BaseViewFragment<*, *, *, *>.prepareActions(actions: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> =
    with(this) { actions.mapToViewScope() }

/** Collects [flow] while the screen's view is started, again on every start. */
fun app.ui.base.BaseViewFragment<*, *, *, *>.repeatingOnStartEventCollector(flow: kotlinx.coroutines.flow.Flow<*>) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
            flow.collect {}
        }
    }
}
