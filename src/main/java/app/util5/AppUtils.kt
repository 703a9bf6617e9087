@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util5

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.loading.SalonNameCrossfadeContent
import app.loading.SalonStateContent
import com.obrolio.android.core.ui.util.Text as UiText

/** The salon card's composables for lowered callers. */
object AppUtils {
    /**
     * [insets] with the system-bar insets replaced by [systemBars] (none when null): what a view
     * that took the bars as its own margin or padding passes on to its children.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun withInsetsOverride(insets: androidx.core.view.WindowInsetsCompat, systemBars: androidx.core.graphics.Insets?, mask: Int): androidx.core.view.WindowInsetsCompat =
        androidx.core.view.WindowInsetsCompat.Builder(insets)
            .setInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars(), systemBars ?: androidx.core.graphics.Insets.NONE)
            .build()

    /**
     * Shows content for state; a new state fades in over the old one when animate is on, and
     * replaces it at once when off.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CrossfadeContent(state: Any?, modifier: Modifier?, animate: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            AnimatedContent(
                state,
                modifier ?: Modifier,
                transitionSpec = {
                    if (animate) fadeIn() togetherWith fadeOut() else EnterTransition.None togetherWith ExitTransition.None
                },
                label = "crossfade",
                content = content as @Composable AnimatedContentScope.(Any?) -> Unit,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The salon name line: the loaded name (with its favorite star) or a placeholder, crossfading
     * between them; maxLines limits the name (Int.MAX_VALUE by default, bit 8 of defaults), and
     * the modifier defaults to none (bit 4).
     */
    @JvmStatic
    fun ThemedScreen(
        state: app.loading.Icon, animate: Boolean, modifier: Modifier?, maxLines: Int, textStyle: TextStyle, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        val resolvedModifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
        val resolvedMaxLines = if (defaults and 8 != 0) Int.MAX_VALUE else maxLines
        composer.startRestartGroup(-1217240398)
        val resources = composer.consume(androidx.compose.ui.platform.LocalContext).resources
        CrossfadeContent(
            state, null, animate,
            g0.b_2.c(-1217240399, SalonNameCrossfadeContent(textStyle, resolvedMaxLines, resolvedModifier, resources), composer),
            composer, 0, 2,
        )
        @Suppress("UNCHECKED_CAST")
        composer.endRestartGroup()?.updateScope(
            SalonStateContent(state, animate, modifier, maxLines, textStyle, changed, defaults) as (Composer, Int) -> Unit
        )
    }

    /** [ThemedScreen] as a composable: the name line with no limit on its lines. */
    @Composable
    fun SalonSelectionCardTitle(model: app.loading.Icon, isEnabled: Boolean, style: TextStyle, modifier: Modifier) =
        ThemedScreen(model, isEnabled, modifier, Int.MAX_VALUE, style, androidx.compose.runtime.currentComposer, 0, 8)

    /** The salon name, after a star when the salon is a favorite. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FavoriteIconRow(isFavorite: Boolean, name: UiText?, textStyle: TextStyle, maxLines: Int, modifier: Modifier, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                if (isFavorite) Icon(Icons.Filled.Star, null, Modifier.padding(end = 4.dp))
                if (name != null) {
                    Text(name.resolveString(LocalContext.current.resources), style = textStyle, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
                }
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A grey bar standing in for a line of text that is still loading. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PlaceholderText(modifier: Modifier, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(
                modifier.fillMaxWidth(0.6f).height(16.dp).background(Color.LightGray.copy(alpha = 0.5f), RoundedCornerShape(4.dp))
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
