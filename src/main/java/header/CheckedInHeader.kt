package header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.checkin6.HomeHeader
import Y.runComposable

/** The home list's header: its title and subtitle. */
fun CheckedInHeader(onAnimatedAway: () -> Unit, item: HomeHeader, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) {
        Column(modifier) {
            Text(item.title().resolveInCompose(), style = MaterialTheme.typography.headlineSmall)
            item.subtitle()?.let { Text(it.resolveInCompose(), style = MaterialTheme.typography.bodyMedium) }
        }
    }

/** Moves the content down by the (animated) padding the provider reads at layout. */
fun Modifier.animatedTopPadding(topPadding: () -> Dp): Modifier =
    offset { IntOffset(0, topPadding().roundToPx()) }
