// Stand-in for the minified kotlinx.coroutines.flow.FlowCollector (Kotlin callers; Java callers name the real class).
package Zc

typealias i_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
