// Stand-in for the minified kotlinx.coroutines.internal.ContextScope (Kotlin callers; Java callers name CoroutineScope).
package cd

typealias e_2 = kotlinx.coroutines.CoroutineScope
