// Stand-in for the minified SavedStateHandle (Kotlin callers; Java callers name androidx.lifecycle.SavedStateHandle).
package androidx.lifecycle

typealias Y_2 = SavedStateHandle
