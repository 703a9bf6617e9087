// Compose stand-in: p0.i_2 is androidx.compose.ui.focus.FocusManager.
package p0

typealias i_2 = androidx.compose.ui.focus.FocusManager
