// Compose stand-in: N.Y_2 is androidx.compose.foundation.text.KeyboardActionScope.
package N

typealias Y_2 = androidx.compose.foundation.text.KeyboardActionScope
