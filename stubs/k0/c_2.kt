// Compose stand-in: k0.c_2 is androidx.compose.ui.Alignment.
package k0

typealias c_2 = androidx.compose.ui.Alignment
