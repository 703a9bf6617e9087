// Compose stand-in: B.H0_2 is androidx.compose.foundation.ScrollState.
package B

typealias H0_2 = androidx.compose.foundation.ScrollState
