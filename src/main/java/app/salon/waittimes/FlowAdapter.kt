package app.salon.waittimes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow that runs [block] with each collector. */
internal fun <T> FlowAdapter(block: suspend (FlowCollector<T>) -> Unit): Flow<T> = flow { block(this) }

/** The source flow as it is (the adapter's pass-through form). */
internal fun <T> FlowAdapter(source: Flow<T>, @Suppress("UNUSED_PARAMETER") kind: Int): Flow<T> = source
