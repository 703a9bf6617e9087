/*
 * Calls the static e of t_2 on the held manager, logging any Exception through UALog instead of
 * rethrowing it.
 */
package push

import com.google.firebase.messaging.t_2
import com.urbanairship.UALog

class ChannelRegistrationRunner(
    private val manager: t_2
) {

    suspend fun run() {
        try {
            t_2.e(manager)
        } catch (ex: Exception) {
            UALog.e(ex) { "Failed to register" }
        }
    }
}
