// Compose stand-in: k0.o_2 is androidx.compose.ui.Modifier (minified r(other) = then(other); mended at callers).
package k0

typealias o_2 = androidx.compose.ui.Modifier
