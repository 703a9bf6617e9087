// Compose stand-in: cards.ClickableCardModifier is the composed factory of a clickable card: Modifier.clickable with the given interaction source and ripple.
package cards

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableCardModifier(
    private val interactionSource: InteractionSource,
    private val ripple: Indication,
    private val enabled: Boolean,
    private val onClick: Function0<*>,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.clickable(interactionSource as? MutableInteractionSource, ripple, enabled) { onClick.invoke() }
}
