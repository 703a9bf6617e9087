// Compose stand-in: Q0.g_2 is androidx.compose.ui.semantics.Role.
package Q0

typealias g_2 = androidx.compose.ui.semantics.Role
