// Compose stand-in: Y.b0_2 is androidx.compose.runtime.MutableFloatState (minified h(v) = floatValue = v; mended at callers).
package Y

typealias b0_2 = androidx.compose.runtime.MutableFloatState
