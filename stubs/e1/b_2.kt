// Compose stand-in: e1.b_2 is androidx.compose.ui.unit.Density (minified t0(px) = Int.toDp, u0(dp) = Dp.toPx; mended at callers).
package e1

typealias b_2 = androidx.compose.ui.unit.Density
