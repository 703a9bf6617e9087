// Compose stand-in: interaction.InteractionSourceState is MutableInteractionSource.
package interaction

typealias InteractionSourceState = androidx.compose.foundation.interaction.MutableInteractionSource
