// Compose stand-in: p0.r_2 is androidx.compose.ui.focus.FocusRequester.
package p0

typealias r_2 = androidx.compose.ui.focus.FocusRequester
