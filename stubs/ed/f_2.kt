// Stand-in for the minified kotlinx.coroutines.scheduling.DefaultScheduler (Kotlin callers; Java callers name CoroutineDispatcher).
package ed

typealias f_2 = kotlinx.coroutines.CoroutineDispatcher
