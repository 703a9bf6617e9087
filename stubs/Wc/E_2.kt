// Stand-in for the minified kotlinx.coroutines.CoroutineScope (Kotlin callers; Java callers name the real class).
package Wc

typealias E_2 = kotlinx.coroutines.CoroutineScope
