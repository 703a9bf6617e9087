/*
 * Builds a clickable modifier with indication whose clicks are debounced. The time of the last
 * accepted click is kept in remembered state so the debounce survives recomposition, and that
 * state, the duration and the click action are handed to DebouncedClick, which becomes the click
 * handler.
 */
package app.text.spans

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ComposedRippleModifier(
    private val interactionSource: MutableInteractionSource,
    private val rippleConfig: Indication?,
    private val enabled: Boolean,
    private val role: Role?,
    private val duration: Long,
    private val onClick: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Each startReplaceableGroup is paired with an endReplaceableGroup below, and the inner
        // group wraps only the remember step, so the two must stay nested in this order.
        composer.startReplaceableGroup(280172991)
        composer.startReplaceableGroup(-1332327360)
        // Remembers the time of the last accepted click across recompositions.
        var remembered = composer.rememberedValue()
        // Composer.Empty appears only on the first composition, so the state starts at 0 and is
        // stored once; later passes get the same object back.
        if (remembered == Composer.Empty) {
            remembered = mutableLongStateOf(0L)
            composer.updateRememberedValue(remembered)
        }
        val lastClickTimeMillis = remembered as MutableLongState
        composer.endReplaceableGroup()
        val debouncedClick = DebouncedClick(duration, onClick, lastClickTimeMillis)
        // The null argument is the click label.
        val result = modifier.clickable(
            interactionSource,
            rippleConfig,
            enabled,
            null,
            role,
            debouncedClick,
        )
        composer.endReplaceableGroup()
        return result
    }
}
