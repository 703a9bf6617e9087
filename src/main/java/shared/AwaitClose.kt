package shared

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** A callback flow's end: suspends until the flow is closed or cancelled, then runs [onClose] (which detaches the listener). */
suspend fun ProducerScope<*>.awaitCloseProducer(onClose: () -> Any?) = awaitClose { onClose() }
