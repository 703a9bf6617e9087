// Compose stand-in: V.S_2 is androidx.compose.material3.ColorScheme.
package V

typealias S_2 = androidx.compose.material3.ColorScheme
