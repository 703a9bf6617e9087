package app.checkin4

import app.checkin.SubscriptionStatus
import app.checkin5.CheckInResult
import com.bumptech.glide.d_2
import com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState
import com.obrolio.android.core.model.styleware.response.CheckInResponse
import com.obrolio.android.core.model.webservices.result.Salon
import java.time.Duration

/**
 * The check-in service's answer as the app's check-in: null when the transformer puts the visit in
 * no stage (over or cancelled). The salon, animation state and Ready Next status are the caller's.
 */
fun d_2.h0(
    response: CheckInResponse,
    transformer: StylewareTransformer,
    salon: Salon,
    progressBarAnimationState: ProgressBarAnimationState,
    readyNextStatus: SubscriptionStatus,
): CheckInResult? {
    val checkInState = transformer.mapCheckInStatus(response.checkInState) ?: return null
    return CheckInResult(
        checkInState = checkInState,
        checkInType = response.checkInType,
        computerId = response.computerId,
        customerName = response.customerName,
        customerPhone = response.customerPhone,
        estimatedWait = Duration.ofMinutes(response.estimatedWaitInMinutes),
        guestCount = response.guestCount,
        id = response.id,
        ipAddress = response.ipAddress,
        numberOfStylists = response.numberOfStylists,
        placeInLine = response.placeInLine,
        progressBarAnimationState = progressBarAnimationState,
        readyNextStatus = readyNextStatus,
        salon = salon,
        waitList = StylewareTransformer.mapWaitList(response.waitList, checkInState),
    )
}
