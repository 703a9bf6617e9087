// Compose stand-in: runtime.StateHolder is Compose's State.
package runtime

typealias StateHolder<T> = androidx.compose.runtime.State<T>
