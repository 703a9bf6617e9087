/*
 * State event for showing check-in progress, with the details, the source, a critical-modifiers
 * flag and whether ready-next was visible.
 */
package app.checkin8

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.CheckInDetails

data class ShowCheckInProgress(val checkInDetails: CheckInDetails, val hasCriticalOpMods: Boolean, val source: CheckedInSource, val wasReadyNextVisible: Boolean) : StateEvent()
