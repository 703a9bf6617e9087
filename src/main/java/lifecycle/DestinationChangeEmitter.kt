package lifecycle

import Wc.E_2
import Yc.v_2
import android.os.Bundle
import q2.D_2

/**
 * Builds the coroutine that sends a [DestinationChange] for [destination] and [arguments]
 * into [producerScope].
 */
fun sendDestinationChange(
    producerScope: v_2,
    destination: D_2,
    arguments: Bundle?,
): suspend E_2.() -> Unit = {
    producerScope.trySend(DestinationChange(destination, arguments))
}
