// Compose stand-in: G.f_2 is androidx.compose.foundation.layout.Arrangement.Horizontal.
package G

typealias f_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
