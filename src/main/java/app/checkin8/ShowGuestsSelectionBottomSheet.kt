/*
 * Check-in event requesting the guests selection bottom sheet for a GuestNumber.
 */
package app.checkin8

import com.obrolio.android.core.model.home.GuestNumber

data class ShowGuestsSelectionBottomSheet(val guestNumber: GuestNumber) : CheckInEvent()
