// Compose stand-in: D.E0_2 is androidx.compose.foundation.gestures.Orientation.
package D

typealias E0_2 = androidx.compose.foundation.gestures.Orientation
