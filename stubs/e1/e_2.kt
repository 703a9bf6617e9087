// Compose stand-in: e1.e_2 is androidx.compose.ui.unit.Dp (minified a = value; mended at callers).
package e1

typealias e_2 = androidx.compose.ui.unit.Dp
