package app.messagebanner

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import components.styled

private val thumbInset = 2.dp
private val innerPadding = 4.dp
private val thumbPadding = innerPadding
private val iconSize = 24.dp
private val cornerRadius = 10.dp
private val trackHeight = 20.dp
private val trackWidth = 40.dp

/**
 * A custom toggle component that displays either a checkmark (true) or cross (false) icon,
 * along with a toggleable track. The toggle is debounced to avoid rapid repeated taps.
 *
 * @param checked True if the toggle is on, false if off.
 * @param onToggled Callback when the toggle is clicked.
 * @param modifier Standard [Modifier].
 * @param debounceIntervalMs Minimum time between two accepted toggles.
 */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onToggled: () -> Unit,
    modifier: Modifier = Modifier,
    debounceIntervalMs: Long = 1_000L,
) {
    // Bias runs from -1 (thumb at the start edge) to 1 (at the end edge), so the thumb slides
    // across rather than jumping.
    val alignmentBias by animateFloatAsState(
        targetValue = if (checked) 1f else -1f,
        label = "alignmentBias",
    )
    // The delegated bias is read inside derivedStateOf, so the alignment follows every animation
    // frame even though remember has no keys.
    val thumbAlignment by remember { derivedStateOf { BiasAlignment(alignmentBias, 0f) } }

    // Starts at 0 so the first tap is always accepted for any interval up to the current clock
    // time.
    val lastToggleTime = remember { mutableLongStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    // The Boolean from toggleable is ignored; onToggled must flip the state, which comes back
    // through checked. lastToggleTime sits outside, so the window survives re-keying.
    val debouncedToggle: (Boolean) -> Unit =
        remember(debounceIntervalMs, onToggled) {
            { _: Boolean ->
                // Ignore toggles arriving within the debounce interval of the last accepted one
                val now = System.currentTimeMillis()
                // With a 1_000 ms interval and a toggle accepted at 5_000, a tap at 5_600 is
                // dropped and one at 6_000 passes.
                if (now - lastToggleTime.longValue >= debounceIntervalMs) {
                    lastToggleTime.longValue = now
                    onToggled()
                }
            }
        }
    // Box is 44 x 24 dp, so the 24 dp thumb fills the height and overhangs the 20 dp track by 2 dp
    // top and bottom.
    Box(
        modifier =
            modifier
                .size(width = trackWidth + thumbPadding, height = trackHeight + thumbPadding)
                .toggleable(
                    value = checked,
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Switch,
                    onValueChange = debouncedToggle,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first so the thumb paints over it.
        ToggleTrack(checked, Modifier)
        ToggleIcon(checked, Modifier.align(thumbAlignment).styled())
    }
}

/**
 * Renders the icon thumb of the toggle, either a check mark (if checked) or a cross.
 *
 * @param checked Whether the toggle is on.
 * @param modifier Standard [Modifier].
 */
@Composable
fun ToggleIcon(
    checked: Boolean,
    modifier: Modifier,
) {
    val painterSource = if (checked) Icons.Filled.Done else Icons.Filled.Close
    val tint: Color =
        if (checked) {
            com.bumptech.glide.d_2.H().toggleCheckedIcon
        } else {
            com.bumptech.glide.d_2.J().toggleUncheckedIcon
        }
    val shape = CircleShape
    // The 4 dp inner padding leaves a 16 dp glyph inside the 24 dp thumb.
    val sizedModifier = modifier.shadow(thumbInset, shape).size(iconSize)
    val thumbColor: Color =
        if (checked) {
            com.bumptech.glide.d_2.H().toggleCheckedThumb
        } else {
            com.bumptech.glide.d_2.J().toggleUncheckedThumb
        }

    // No description, because the toggleable parent already exposes the Switch role and state.
    Icon(
        imageVector = painterSource,
        contentDescription = null,
        modifier = sizedModifier.background(thumbColor, shape).padding(innerPadding),
        tint = tint,
    )
}

/**
 * Displays the toggle track: a rounded rectangle behind the thumb icon.
 *
 * @param checked Whether the toggle is on.
 * @param modifier Standard [Modifier].
 */
@Composable
fun ToggleTrack(
    checked: Boolean,
    modifier: Modifier,
) {
    val sizedModifier = modifier.size(width = trackWidth, height = trackHeight)
    val trackColor: Color =
        if (checked) {
            com.bumptech.glide.d_2.J().toggleCheckedTrack
        } else {
            com.bumptech.glide.d_2.J().toggleUncheckedTrack
        }

    Spacer(modifier = sizedModifier.background(trackColor, RoundedCornerShape(cornerRadius)))
}
