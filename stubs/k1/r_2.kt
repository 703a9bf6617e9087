// Compose stand-in: k1.r_2 is androidx.constraintlayout.compose.ConstraintLayoutScope (minified b field helpersHashCode, b() createRef, c() createRefs, d() reset; constrainAs as r_2.a is mended at callers).
package k1

typealias r_2 = androidx.constraintlayout.compose.ConstraintLayoutScope
