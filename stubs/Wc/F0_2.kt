// Stand-in for the minified kotlinx.coroutines.CompletableJob (Kotlin callers; Java callers name the real class).
package Wc

typealias F0_2 = kotlinx.coroutines.CompletableJob
