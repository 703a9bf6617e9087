// Compose stand-in: G.n0_2 is androidx.compose.foundation.layout.PaddingValues.
package G

typealias n0_2 = androidx.compose.foundation.layout.PaddingValues
