// Compose stand-in: typography.TextStyleSpec is Compose's TextStyle.
package typography

typealias TextStyleSpec = androidx.compose.ui.text.TextStyle
