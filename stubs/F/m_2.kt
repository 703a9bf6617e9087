// Compose stand-in: F.m_2 is androidx.compose.foundation.interaction.MutableInteractionSource.
package F

typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
