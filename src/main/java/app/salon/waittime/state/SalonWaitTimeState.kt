package app.salon.waittime.state

/** A salon's wait-time slot: the same states the salon details screen shows. */
typealias SalonWaitTimeState = app.waittime.WaitTimeState

typealias WaitTimeAvailable = salonstate.WaitTimeAvailable

typealias WaitTimeUnavailable = app.checkin8.DefaultWaitTimeState
