// Stand-in for the minified kotlinx.coroutines.flow.MutableStateFlow (Kotlin callers; Java callers name the real class). i(expect, update) with a null expect sets the value.
package Zc

import kotlinx.coroutines.flow.MutableStateFlow

typealias j0_2<T> = MutableStateFlow<T>

fun <T> MutableStateFlow<T>.i(expect: Any?, update: T): Boolean =
    if (expect == null) {
        value = update
        true
    } else {
        @Suppress("UNCHECKED_CAST")
        compareAndSet(expect as T, update)
    }
