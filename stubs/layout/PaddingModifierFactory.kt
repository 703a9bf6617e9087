// Compose stand-in: layout.PaddingModifierFactory is androidx.compose.foundation.layout.RowScope (the scope of a button's content).
package layout

typealias PaddingModifierFactory = androidx.compose.foundation.layout.RowScope
