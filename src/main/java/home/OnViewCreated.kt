/*
 * Check-in event holding a GuestNumber for when the view is created.
 */
package home

import app.checkin8.CheckInEvent2
import com.obrolio.android.core.model.home.GuestNumber

data class OnViewCreated(val guestNumber: GuestNumber) : CheckInEvent2()
