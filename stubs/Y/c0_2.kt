// Compose stand-in: Y.c0_2 is androidx.compose.runtime.MutableIntState (minified g() = intValue, h(v) = intValue = v; mended at callers).
package Y

typealias c0_2 = androidx.compose.runtime.MutableIntState
