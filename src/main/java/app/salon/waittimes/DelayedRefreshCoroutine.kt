/*
 * Holds a suspend lambda that pauses its caller for thirty seconds between wait-time refreshes.
 */
package app.salon.waittimes

import kotlinx.coroutines.delay

internal val waitTimesRefreshDelay: suspend () -> Unit = { delay(timeMillis = 30 * 1000L) }
