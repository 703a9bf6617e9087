// Compose stand-in: K0.R0_2 is androidx.compose.ui.platform.SoftwareKeyboardController.
package K0

typealias R0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
