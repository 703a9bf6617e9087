// Compose stand-in: H0.r_2 is androidx.compose.ui.layout.LayoutCoordinates.
package H0

typealias r_2 = androidx.compose.ui.layout.LayoutCoordinates
