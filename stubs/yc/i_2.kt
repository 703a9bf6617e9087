// Stand-in for the minified kotlin.Lazy (Kotlin callers; Java callers name the real class).
package yc

typealias i_2 = kotlin.Lazy<Any?>
