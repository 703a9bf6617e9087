// Compose stand-in: Y.f0_2 is androidx.compose.runtime.MutableState (snapshot state of Any?).
package Y

typealias f0_2 = androidx.compose.runtime.MutableState<Any?>
