/*
 * Each wrapper maps null or defaulted arguments onto the library's usual values and then runs the
 * real composable inside the handed composer, so the result belongs to the caller's composition.
 * Neither wrapper ever reads its changed word.
 */
package app.checkin.ui2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import Y.runComposable

// The real composables in the lowered form the home list's classes call them: the composer they
// were handed, then the $changed and $default words (a default keeps the composable's own value).

@Suppress("UNCHECKED_CAST")
fun animateDpAsState(
    targetValue: Dp, animationSpec: AnimationSpec<Dp>?, label: String, finishedListener: ((Dp) -> Unit)?,
    composer: Composer, changed: Int, defaults: Int,
): State<Dp> {
    val block: @Composable () -> State<Dp> = {
        androidx.compose.animation.core.animateDpAsState(targetValue, animationSpec ?: spring(visibilityThreshold = Dp.VisibilityThreshold), label, finishedListener)
    }
    // Casting the composable lambda to a function of composer and changed word lets it run here
    // with the handed composer; 0 is passed in place of the caller's changed, and the defaults
    // word goes unused.
    return (block as (Composer, Int) -> State<Dp>)(composer, 0)
}

fun LazyColumn(
    modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: LazyListScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer) {
    // Bit 0x8 is the default bit of reverseLayout (the fourth parameter) and 0x80 that of
    // userScrollEnabled (the eighth), so defaults 0x88 gives false and true whatever values were
    // passed. Modifier, state and padding are used as given whatever their bits say.
    val reverse = if ((defaults and 0x8) != 0) false else reverseLayout
    // A null vertical arrangement follows the chosen direction: Top when not reversed, Bottom when
    // reversed.
    androidx.compose.foundation.lazy.LazyColumn(
        modifier, state, contentPadding, reverse,
        verticalArrangement ?: if (!reverse) Arrangement.Top else Arrangement.Bottom,
        horizontalAlignment ?: Alignment.Start,
        flingBehavior ?: ScrollableDefaults.flingBehavior(),
        if ((defaults and 0x80) != 0) true else userScrollEnabled,
        content = content,
    )
}
