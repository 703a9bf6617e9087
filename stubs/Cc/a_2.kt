// Stand-in for the minified kotlin.coroutines.Continuation (Kotlin callers; Java callers name the real class).
package Cc

typealias a_2 = kotlin.coroutines.Continuation<Any?>
