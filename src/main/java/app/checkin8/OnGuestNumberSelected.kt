/*
 * Carries the selected guest number and extends UiEvent, unlike the UiEvent2 events here.
 */
package app.checkin8

import com.obrolio.android.core.model.home.GuestNumber

internal data class OnGuestNumberSelected(val guestNumber: GuestNumber) : UiEvent()
