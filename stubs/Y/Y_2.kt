// Compose stand-in: Y.Y_2 is androidx.compose.runtime.MutableState (as the app holds it, of Any?).
package Y

typealias Y_2 = androidx.compose.runtime.MutableState<Any?>
