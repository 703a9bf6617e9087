/*
 * Draws the home list's header in Compose. A full-width row holds the item's Lottie animation,
 * loaded from an asset path built from the state's id, next to a column with the title and an
 * optional subtitle. The animation's progress is read through a lambda, so advancing frames
 * reaches the drawing step without rebuilding the header. animatedTopPadding follows the same
 * pattern: it moves the content by an offset that is read at layout time rather than during
 * composition.
 */
package header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.checkin6.HomeHeader
import app.qualalio.QualaLioState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import Y.runComposable

/** The home list's header: the home animation beside its title and subtitle. */
fun CheckedInHeader(onAnimatedAway: () -> Unit, item: HomeHeader, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) {
        // 16dp padding on every side of the row, with the animation and the text centred on each
        // other vertically.
        Row(modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A fixed 80dp square keeps the row's height the same whichever animation loads.
            HomeAnimation(item.icon(), Modifier.size(80.dp))
            // The start padding puts 16dp between the animation and the text.
            Column(Modifier.padding(start = 16.dp)) {
                Text(item.title().resolveInCompose(), style = MaterialTheme.typography.headlineSmall)
                // The subtitle line is drawn only when subtitle() returns a value.
                item.subtitle()?.let { Text(it.resolveInCompose(), style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }

/** The state's home animation, played once: the Lottie file assets/home_animations/<its id>.json. */
@Composable
private fun HomeAnimation(state: QualaLioState, modifier: Modifier) {
    // An id of 7 loads home_animations/7.json from assets; composition is null until it loads.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("home_animations/${state.qualaLio.id()}.json"))
    // The default single iteration runs progress from 0 to 1 and then holds the last frame.
    val progress by animateLottieCompositionAsState(composition)
    // Passing progress as a lambda defers reading it to draw time.
    LottieAnimation(composition, { progress }, modifier)
}

/** Moves the content down by the (animated) padding the provider reads at layout. */
fun Modifier.animatedTopPadding(topPadding: () -> Dp): Modifier =
    offset { IntOffset(0, topPadding().roundToPx()) }
