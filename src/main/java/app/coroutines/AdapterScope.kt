package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The scope a list adapter and its item callbacks launch in.
 */
typealias AdapterScope = CoroutineScope

fun AdapterScope(context: CoroutineContext): AdapterScope = CoroutineScope(context)
