package app.checkin8

import app.waittime.WaitTimeState

/** No wait time to show; the unavailable message shows when wait times are down. */
data class DefaultWaitTimeState(val isUnavailableMessageVisible: Boolean) : WaitTimeState()
