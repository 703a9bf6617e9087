package app.checkin8

import com.obrolio.android.core.model.home.GuestNumber

/**
 * The user tapped a guest count in the guests sheet.
 */
data class OnGuestNumberClickedAction(val guestNumber: GuestNumber) : CheckInEvent2()
