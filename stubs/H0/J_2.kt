// Compose stand-in: H0.J_2 is androidx.compose.ui.layout.MeasurePolicy.
package H0

typealias J_2 = androidx.compose.ui.layout.MeasurePolicy
