/*
 * Maps check-in domain models to screen models field by field, holding no state, so one injected
 * instance can serve every call. A check-in's nested salon is flattened into its number and name.
 */
package app.transform

import app.checkin5.CheckIn
import app.checkin5.UiCheckIn
import app.recent.UiRecentlyVisited
import com.obrolio.android.core.model.recentcheckin.RecentlyVisited
import javax.inject.Inject

/**
 * Turns the check-in layer's models into what the screens show.
 */
class CheckInTransformer @Inject constructor() {
    /**
     * The estimated wait reaches the screen only as the value toMinutes returns, and the salon
     * object itself is not kept.
     */
    fun transform(checkIn: CheckIn): UiCheckIn =
        UiCheckIn(
            id = checkIn.id,
            customerName = checkIn.customerName,
            salonNumber = checkIn.salon.salonNumber,
            salonName = checkIn.salon.salonName,
            checkInState = checkIn.checkInState,
            placeInLine = checkIn.placeInLine,
            estimatedWaitMinutes = checkIn.estimatedWait.toMinutes(),
            guestCount = checkIn.guestCount,
        )

    /**
     * Only salon number, name and date pass on, positionally in that order.
     */
    fun transform(visit: RecentlyVisited): UiRecentlyVisited =
        UiRecentlyVisited(visit.salonNumber, visit.salonName, visit.date)
}
