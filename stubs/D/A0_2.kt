// Compose stand-in: D.A0_2 is androidx.compose.foundation.gestures.FlingBehavior.
package D

typealias A0_2 = androidx.compose.foundation.gestures.FlingBehavior
