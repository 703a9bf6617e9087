// Compose stand-in: Y.d0_2 is androidx.compose.runtime.MutableLongState (minified g() = longValue, h(v) = longValue = v; mended at callers).
package Y

typealias d0_2 = androidx.compose.runtime.MutableLongState
