package app.mapping

import app.checkin5.CheckIn
import app.checkin5.WaitListItemResult
import app.recent.UiRecentlyVisited
import app.transform.CheckInTransformer
import com.obrolio.android.core.model.checkinstatus.CheckInStatus
import com.obrolio.android.core.model.checkinstatus.ProgressBarAnimationState
import com.obrolio.android.core.model.checkinstatus.WaitListItem
import com.obrolio.android.core.model.recentcheckin.RecentVisits
import com.obrolio.android.core.model.styleware.response.CheckInType as CheckInType2

/*
 * The check-in layer's conversions between the stored status (preferences), the check-in the
 * screens observe and the recent visits list.
 */

/**
 * The stored status as a check-in. The status keeps no check-in type; one stored by the app is an
 * online check-in.
 */
fun CheckInStatus.toUiCheckIn(transformer: CheckInTransformer, computerId: Long): CheckIn =
    CheckIn(
        checkInState = checkInState,
        checkInType = CheckInType2.ONLINE_CHECK_IN,
        computerId = computerId,
        customerName = name,
        customerPhone = phoneNumber,
        estimatedWait = estimatedWait,
        guestCount = guestCount,
        id = id,
        ipAddress = ipAddress,
        numberOfStylists = numberOfStylists,
        placeInLine = placeInLine,
        progressBarAnimationState = progressBarAnimationState,
        readyNextStatus = readyNextStatus,
        salon = salon,
        waitList = waitList.map { WaitListItemResult(it.displayName, it.isInUserGroup, it.placeInLine, it.waitListState) },
    )

/**
 * The check-in as the status to store, with the progress bar's animation state to keep.
 */
fun CheckIn.toCheckInStatus(
    transformer: CheckInTransformer,
    progressBarAnimationState: ProgressBarAnimationState,
): CheckInStatus =
    CheckInStatus(
        checkInState = checkInState,
        id = id,
        salon = salon,
        estimatedWait = estimatedWait,
        name = customerName,
        phoneNumber = customerPhone,
        progressBarAnimationState = progressBarAnimationState,
        guestCount = guestCount,
        readyNextStatus = readyNextStatus,
        ipAddress = ipAddress,
        numberOfStylists = numberOfStylists,
        placeInLine = placeInLine,
        waitList = waitList.map { WaitListItem(it.displayName, it.isInUserGroup, it.placeInLine, it.waitListState) },
    )

/**
 * The stored recent visits as the list the screens show, in stored order.
 */
fun RecentVisits.toRecentVisitList(transformer: CheckInTransformer): List<UiRecentlyVisited> =
    recentlyVisited.map(transformer::transform)
