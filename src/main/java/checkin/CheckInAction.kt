/*
 * Submits a check-in through the data layer when this async action runs, and passes on the data
 * layer's result, which may be null.
 */
package checkin

import app.action.AsyncAction
import app.checkin5.CheckIn
import app.data.DataLayer
import app.result.Result
import com.obrolio.android.core.model.home.CheckInDetails

open class CheckInAction(
    private val dataLayer: DataLayer,
    private val checkInDetails: CheckInDetails
): AsyncAction<Result<CheckIn>?>(){
    /**
     * Non-digit characters are stripped from the phone number, so "(555) 123-4567" is sent as
     * "5551234567".
     */
    override suspend fun handleRequest(): Result<CheckIn>? =
        dataLayer.checkInDataLayer.submitCheckIn(
            checkInDetails.salon,
            checkInDetails.name,
            checkInDetails.phoneNumber.filter { it.isDigit() },
            checkInDetails.numberOfGuests.value,
            checkInDetails.subscribeToReadyNext
        )
}
