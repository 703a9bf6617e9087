package app.salon.search

import app.checkin5.CheckIn
import app.data.contract.CheckInContract
import kotlinx.coroutines.flow.Flow
import network.connectivity.NetworkConnection
import network.connectivity.NetworkMonitor

// The search view model's names for members its sources have under other names.

/** The current check-in (CheckInContract.getCheckInState). */
internal val CheckInContract.checkInState: CheckIn?
    get() = getCheckInState()

/** The check-in as it changes (CheckInContract.observeCheckInFlow). */
internal fun CheckInContract.observe(): Flow<CheckIn?> = observeCheckInFlow()

/** The network connection as it changes (NetworkMonitor.status). */
internal val NetworkMonitor.callback: Flow<NetworkConnection>
    get() = status

/** The number of the salon checked in to. */
internal val CheckIn.salonNumber: String
    get() = salon.salonNumber
