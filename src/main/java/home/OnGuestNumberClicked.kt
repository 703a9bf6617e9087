/*
 * Check-in event carrying the GuestNumber that was clicked.
 */
package home

import app.checkin8.CheckInEvent2
import com.obrolio.android.core.model.home.GuestNumber

data class OnGuestNumberClicked(val guestNumber: GuestNumber) :
  CheckInEvent2()
