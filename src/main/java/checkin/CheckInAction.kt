package checkin

import app.action.AsyncAction
import app.data.DataLayer
import com.obrolio.android.core.model.home.CheckInDetails

class CheckInAction(
    private val dataLayer: DataLayer,
    private val checkInDetails: CheckInDetails
): AsyncAction<Unit>(){
    override suspend fun handleRequest() =
        dataLayer.checkInDataLayer.checkIn(
            checkInDetails.salon,
            checkInDetails.name,
            checkInDetails.phoneNumber.filter { it.isDigit() },
            checkInDetails.numberOfGuests.value,
            checkInDetails.subscribeToReadyNext
        )
}
