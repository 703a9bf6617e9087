// Compose stand-in: ui.UiModifier is Compose's Modifier under another name.
package ui

typealias UiModifier = androidx.compose.ui.Modifier
