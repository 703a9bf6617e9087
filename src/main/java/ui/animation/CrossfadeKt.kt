package ui.animation

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.fastForEach
import app.strings.toTextValue
import app.text.StringText

/**
 * Call composable functions with proper crossfade animation
 *
 *
 * Crossfade animates the new content [content] calling when [targetState] is changed.
 *
 * Example usage:
 * ```
 *   var page by remember { mutableStateOf(0) }
 *   .
 *   .
 *   .
 *   Crossfade(targetState = page) { screen ->
 *       when(screen) {
 *           0 -> {
 *               HomeScreen(navigateToExplore = { page = 1 })
 *           }
 *           1 -> {
 *               ExploreScreen(navigateToHome = { page = 0 })
 *           }
 *       }
 *   }
 * ```
 * @param targetState the target value of the state
 * @param modifier optional [Modifier] for this Crossfade
 * @param animationSpec the [AnimationSpec] to configure the animation.
 * @param label the label of this animation
 * @param content a block which describes the content that will be animated.
 */
@Suppress("LocalVariableName")
@Composable
internal fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
    content: @Composable (T) -> Unit
) {
    val _tempTransition = updateTransition(
        targetState = targetState,
        label = label
    )

    CrossfadeContent(
        transition = _tempTransition,
        modifier = modifier,
        animationSpec = animationSpec,
        content = content
    )
}

/**
 * Call composable functions with proper crossfade animation
 *
 * Crossfade animates the new content [content] calling when [transition] is changed.
 *
 * @param transition [Transition] that manages the child contents' animations based on its target state
 * @param modifier optional [Modifier] for this Crossfade
 * @param animationSpec the [AnimationSpec] to configure the animation.
 * @param contentKey the key under which the content of a state is kept.
 * @param content a block which describes the content that will be animated.
 *
 */
@Composable
fun <T> CrossfadeContent(
    transition: Transition<T>,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (T) -> Unit
) {
    // Seeded with the current state so the first composition shows that content without any fade.
    val keys = remember { mutableStateListOf<T>().apply { add(transition.currentState) } }
    val contentMap = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }
    // Once settled, every other state and its cached content is dropped, so the block below
    // rebuilds the map with the target alone.
    if (transition.currentState == transition.targetState) {
        // Once the animation has settled, only the target state stays
        if (keys.size != 1 || keys[0] != transition.targetState) {
            keys.removeAll { it != transition.targetState }
            contentMap.clear()
        }
    }
    // Content is rebuilt only when the target has no entry, which also happens right after the
    // settle cleanup above.
    if (!contentMap.contains(transition.targetState)) {
        // Replace the state with the same key, if any, else add the target state
        val replacementIndex = keys.indexOfFirst { contentKey(it) == contentKey(transition.targetState) }
        if (replacementIndex == -1) {
            keys.add(transition.targetState)
        } else {
            keys[replacementIndex] = transition.targetState
        }
        // Every lambda is rebuilt because each one captures its own state, and clearing drops
        // entries for states that were replaced.
        contentMap.clear()
        keys.fastForEach { stateForContent ->
            contentMap[stateForContent] = {
                val alpha by transition.animateFloat(
                    transitionSpec = { animationSpec }
                ) { if (it == stateForContent) 1f else 0f }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    // Alpha is 1 while the transition sits at this state and 0 otherwise, so the
                    // old content fades 1→0 as the new one fades 0→1.
                    content(stateForContent)
                }
            }
        }
    }

    // Box draws children in list order, so the newest target, appended last, sits on top.
    Box(modifier) {
        keys.fastForEach {
            // Keying by contentKey keeps each child's composition and remembered state when
            // entries are replaced or removed.
            key(contentKey(it)) {
                contentMap[it]?.invoke()
            }
        }
    }
}

fun ordinalSuffix(number: Int): StringText {
    // The 11..13 check comes first: 11→"11th", 112→"112th", but 21→"21st" and 102→"102nd".
    val suffix = when {
        number % 100 in 11..13 -> "th"
        number % 10 == 1 -> "st"
        number % 10 == 2 -> "nd"
        number % 10 == 3 -> "rd"
        else -> "th"
    }
    return "$number$suffix".toTextValue()
}
