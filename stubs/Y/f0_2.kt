// Compose stand-in: Y.f0_2 is androidx.compose.runtime.MutableState (snapshot state).
package Y

typealias f0_2<T> = androidx.compose.runtime.MutableState<T>
