/*
 * Submits the check-in held in the view model's internal state, passing the salon, name,
 * digits-only phone, guest count and ready-next choice to checkInDataLayer.checkIn and returning
 * its result.
 */
package app.checkin8

import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.webservices.result.Salon

private suspend fun CheckInViewModel3.submitCheckIn(): Any? {

    val checkInDetails: CheckInDetails =
        getMutableInternalState10().value.checkInProgressDetails.checkInDetails

    val name: String = checkInDetails.name
    // Keeps digits only, for example "(555) 123-4567" becomes "5551234567".
    val phoneNumber: String = checkInDetails.phoneNumber.filter(Char::isDigit)
    val numberOfGuests: Int = checkInDetails.numberOfGuests.value
    val salon: Salon = checkInDetails.salon
    val readyNext = checkInDetails.subscribeToReadyNext

    return dataLayer.checkInDataLayer.checkIn(
        /* salon */ salon,
        /* name */ name,
        /* phoneNumber */ phoneNumber,
        /* numGuests */ numberOfGuests,
        /* readyNextChecked */ readyNext,
    )
}
