/*
 * Maps Styleware check-in events and wait-list entries into the app's check-in models.
 * mapCheckInStatus reads the CheckInStage2 feature flag first. Under DEFAULT it maps the event;
 * under every other option it returns a fixed stage whatever the event. mapWaitList orders entries
 * by place in line and shows the user's group as ARRIVED once the user's own state is ARRIVED.
 */
package app.checkin4

import com.obrolio.android.core.model.styleware.response.CheckInStateResponse as CheckInEventType
import com.obrolio.android.core.model.styleware.response.WaitListState as QueueStatus
import com.obrolio.android.core.model.checkinstatus.CheckInState as CheckInStateKind
import app.checkin5.WaitListItemResult
import debugsettings.CheckInStage2
import debugsettings.CheckInStageOption
import debugsettings.readFeatureFlag
import featureflags.FeatureFlagManager
import com.obrolio.android.core.model.styleware.response.WaitListItemResponse

class StylewareTransformer(
    private val featureFlagManager: FeatureFlagManager
) {

    /**
     * A null result marks the event as having no active stage. Under DEFAULT this covers
     * cancellations, NOT_FOUND, LATE_REMOVAL, RESOLVED and SERVICE_COMPLETED. For example,
     * STILL_WAITING_3 gives ARRIVED under DEFAULT but IN_LINE when the option is IN_LINE.
     */
    fun mapCheckInStatus(eventType: CheckInEventType): CheckInStateKind? {
        return when (featureFlagManager.readFeatureFlag<CheckInStageOption>(CheckInStage2.INSTANCE)) {
            CheckInStageOption.DEFAULT -> {
                when (eventType) {
                    CheckInEventType.STILL_WAITING_1, CheckInEventType.STILL_WAITING_2 -> CheckInStateKind.IN_LINE
                    CheckInEventType.STILL_WAITING_3, CheckInEventType.CHECKED_INTO_SALON -> CheckInStateKind.ARRIVED
                    CheckInEventType.COMPLETED, CheckInEventType.IN_SERVICE -> CheckInStateKind.HAIRCUT
                    CheckInEventType.NOT_RESPONDING -> CheckInStateKind.NOT_RESPONDING
                    CheckInEventType.CANCELED_5, CheckInEventType.CANCELED_6, CheckInEventType.CANCELED_7,
                    CheckInEventType.NOT_FOUND, CheckInEventType.LATE_REMOVAL, CheckInEventType.RESOLVED,
                    CheckInEventType.SERVICE_COMPLETED ->
                        null
                }
            }
            CheckInStageOption.IN_LINE -> CheckInStateKind.IN_LINE
            CheckInStageOption.ARRIVAL -> CheckInStateKind.ARRIVED
            CheckInStageOption.HAIRCUT -> CheckInStateKind.HAIRCUT
            // The COMPLETED option yields null for every event, like a finished visit under
            // DEFAULT.
            CheckInStageOption.COMPLETED -> null
        }
    }

    companion object {
        /**
         * sortedBy is stable, so entries with equal placeInLine keep their incoming order. The
         * input list is left unchanged.
         */
        fun mapWaitList(
            waitList: List<WaitListItemResponse>,
            checkInStatus: CheckInStateKind?
        ): ArrayList<WaitListItemResult> {
            return ArrayList(
                waitList
                    .sortedBy { waitListItem -> waitListItem.placeInLine }
                    .map { waitListItem ->
                        WaitListItemResult(
                            displayName = waitListItem.displayName,
                            isInUserGroup = waitListItem.isMemberOfMyGroup,
                            placeInLine = waitListItem.placeInLine,
                            waitListState = when {
                                // Only the user's own group is overridden. For example, if the
                                // user is ARRIVED, a group member the server lists as waiting
                                // shows as ARRIVED, while other guests keep the server's state.
                                waitListItem.isMemberOfMyGroup && checkInStatus === CheckInStateKind.ARRIVED -> QueueStatus.ARRIVED
                                else -> waitListItem.waitListState
                            }
                        )
                    }
            )
        }
    }
}
