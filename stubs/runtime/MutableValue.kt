// Compose stand-in: runtime.MutableValue is MutableState.
package runtime

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
