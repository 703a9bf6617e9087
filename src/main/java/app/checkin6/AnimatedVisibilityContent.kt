/*
 * Renders one clickable list card inside an animated-visibility slot, using targetIndex and
 * currentIndex to style it. The interaction source and the click callback are kept in remembered
 * slots so that recomposition reuses them. The padded, clickable modifier is then passed to
 * ListItemCard along with the card content.
 */
package app.checkin6

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkin.ui2.HomeEventHandler
import app.search2.UiEventCallback
import app.sync.coroutines.AppContext
import app.ui.components.ListItemCard
import com.bumptech.glide.d_2

class AnimatedVisibilityContent(
    val targetIndex: Int,
    val currentIndex: Int,
    val content: ListItemState,
    val state: HomeEventHandler,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(p0: AnimatedVisibilityScope, p1: Composer, p2: Int) {
        val modifier = Modifier
        val target = targetIndex
        val current = currentIndex
        // True when this card is not the current one; it is passed to ListItemCard as its first
        // argument.
        val notEqual = target != current

        val composer = p1
        composer.startReplaceableGroup(1653884912)
        val target2 = composer.rememberedValue()
        val nullValue = Composer.Empty
        // remembered interaction source for the clickable card
        val newIndication = (if (target2 == nullValue) {
            AppContext.rememberContext(composer)
        } else target2) as MutableInteractionSource
        composer.endReplaceableGroup()

        val newIndication2 = ripple(color = d_2.H(composer).rippleColor)

        composer.startReplaceableGroup(1653890593)
        val h = state
        // The callback is rebuilt only when the handler or the content has changed, or on first
        // composition while the slot still holds Composer.Empty.
        val t1 = composer.changed(h)
        val content = content
        val t = t1 or composer.changed(content)
        var target3 = composer.rememberedValue()
        if (t || target3 == nullValue) {
            target3 = UiEventCallback(h, 12, content)
            composer.updateRememberedValue(target3)
        }
        val newInvoke = target3 as () -> Unit
        composer.endReplaceableGroup()

        val modifier2 = modifier.clickable(
            interactionSource = newIndication,
            indication = newIndication2,
            onClick = newInvoke,
        )

        val modifierTop = modifier2.padding(horizontal = 24.dp)

        // Only the current card gets extra bottom space: targetIndex 3 with currentIndex 3 gives
        // 8.dp, while 2 against 3 gives 0.dp.
        val bottom = if (target == current) 8.dp else 0.dp
        val modifier3 = modifierTop.padding(bottom = bottom)

        ListItemCard(notEqual, content, modifier3, composer, 0)
    }
}
