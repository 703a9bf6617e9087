// Compose stand-in: V.Q0_2 is androidx.compose.foundation.Indication.
package V

typealias Q0_2 = androidx.compose.foundation.Indication
