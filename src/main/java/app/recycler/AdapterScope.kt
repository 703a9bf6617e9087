package app.recycler

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The scope of the work a view holder starts for the item it shows. */
typealias AdapterScope = CoroutineScope

fun AdapterScope(context: CoroutineContext): AdapterScope = CoroutineScope(context)
