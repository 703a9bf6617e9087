package permissions

import Wc.E_2
import Zc.A_2
import Zc.j0_2
import buffers.EventBuffer

/**
 * invoke returns Nothing, so it only ends by an exception, such as cancellation of the calling
 * coroutine.
 */
class PushStatusEmitter(
    private val statusRepo: EventBuffer,
    private val status: PushNotificationStatus
) {
    /**
     * Collects the buffer's shared flow with a collector that carries [status]; never returns.
     */
    suspend operator fun invoke(scope: E_2): Nothing =
        (statusRepo.sharedFlow as j0_2).b(A_2(statusRepo, 5, status))
}
