/*
 * Suspends the caller until the service's awaitStart call returns.
 */
package app.lifecycle2

import app.holder.BackgroundKickOffService

suspend fun BackgroundKickOffService.startService() {
    awaitStart()
}
