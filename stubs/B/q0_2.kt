// Compose stand-in: B.q0_2 is androidx.compose.foundation.MutatePriority.
package B

typealias q0_2 = androidx.compose.foundation.MutatePriority
