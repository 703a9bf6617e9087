// Stand-in for the minified kotlinx.coroutines.scheduling.DefaultIoScheduler (Kotlin callers; Java callers name CoroutineDispatcher).
package ed

typealias e_2 = kotlinx.coroutines.CoroutineDispatcher
