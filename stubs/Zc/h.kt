// Stand-in for the minified kotlinx.coroutines.flow.Flow (Kotlin callers; Java callers name the real class). b = collect.
package Zc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias h = Flow<Any?>

suspend fun <T> Flow<T>.b(collector: FlowCollector<T>) = collect(collector)
