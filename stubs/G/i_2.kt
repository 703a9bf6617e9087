// Compose stand-in: G.i_2 is androidx.compose.foundation.layout.Arrangement.Vertical.
package G

typealias i_2 = androidx.compose.foundation.layout.Arrangement.Vertical
