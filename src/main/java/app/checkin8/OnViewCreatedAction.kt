package app.checkin8

import com.obrolio.android.core.model.home.GuestNumber

/**
 * The guests sheet was created with this count already chosen.
 */
data class OnViewCreatedAction(val guestNumber: GuestNumber) : CheckInEvent2()
