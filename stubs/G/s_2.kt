// Compose stand-in: G.s_2 is androidx.compose.foundation.layout.RowScope.
package G

typealias s_2 = androidx.compose.foundation.layout.RowScope
