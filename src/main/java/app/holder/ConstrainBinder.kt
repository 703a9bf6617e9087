package app.holder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.messagebanner.ActionButtonColors
import app.splash.MetadataState

/**
 * The common base of several small state types: the account banner's sign-in state (SignedIn,
 * SignedOutState) and the check-in progress bar's tints (UpcomingIndicator, CompletedIndicator),
 * which give their alpha and progress.
 */
abstract class ConstrainBinder {
    /** A tint's alpha; opaque unless the tint says otherwise. */
    open fun alpha(): Float = 1.0f

    /** A tint's progress, 0 to 1. */
    open fun progress(): Float = 0.0f

    /** Whether the state is a settled one (every sign-in state is). */
    open fun isResolved(): Boolean = true

    companion object {
        /** A packed color, or [theme] when the value is 0. */
        private fun colorOrTheme(value: ULong, theme: Color): Color = if (value == 0UL) theme else Color(value)

        /** Runs [content] with the lowered caller's composer. */
        private fun compose(composer: Composer, content: @Composable () -> Unit) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 1)
        }

        /**
         * An outlined action button with a leading icon: [colors] give its container and content
         * colors (0 for the theme's), [visible] false keeps its place but hides it.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun bindChip(
            onClick: () -> Unit, icon: Painter, label: String, modifier: Modifier?, colors: ActionButtonColors?,
            iconSize: Long, visible: Boolean, elevation: Float, composer: Composer, changed: Int, defaults: Int,
        ) = compose(composer) {
            val themeColors = ButtonDefaults.outlinedButtonColors()
            val buttonColors = if (colors == null) themeColors else ButtonDefaults.outlinedButtonColors(
                containerColor = colorOrTheme(colors.containerColor.toULong(), themeColors.containerColor),
                contentColor = colorOrTheme(colors.contentColor.toULong(), themeColors.contentColor),
                disabledContentColor = colorOrTheme(colors.disabledContentColor.toULong(), themeColors.disabledContentColor),
            )
            val shown = visible || defaults and 64 != 0
            OutlinedButton(onClick = onClick, modifier = (modifier ?: Modifier).alpha(if (shown) 1f else 0f), enabled = shown, colors = buttonColors) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
                Text(label, modifier = Modifier.padding(start = 8.dp))
            }
        }

        @JvmStatic
        fun renderActionButton(
            onClick: () -> Unit, icon: Painter, label: String, modifier: Modifier?, colors: ActionButtonColors?,
            iconSize: Long, visible: Boolean, elevation: Float, composer: Composer, changed: Int, defaults: Int,
        ) = bindChip(onClick, icon, label, modifier, colors, iconSize, visible, elevation, composer, changed, defaults)

        /** The back arrow of a screen's top bar. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun NavigationIcon(modifier: Modifier, onBack: () -> Any?, composer: Composer, changed: Int) = compose(composer) {
            IconButton(onClick = { onBack() }, modifier = modifier) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }

        /** The app-metadata screen's top bar, with its back arrow. */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun Content(modifier: Modifier, onBack: () -> Any?, composer: Composer, changed: Int) = compose(composer) {
            TopAppBar(
                title = { Text("App Metadata") },
                modifier = modifier,
                navigationIcon = {
                    IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
            )
        }

        /** The app-metadata screen's rows, title over value; a long press hands both to [onDataLongClick]. */
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun MetadataRow(state: MetadataState, modifier: Modifier, onDataLongClick: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
            compose(composer) {
                Column(modifier) {
                    state.metadata.forEach { row ->
                        Column(
                            Modifier.fillMaxWidth()
                                .combinedClickable(onClick = {}, onLongClick = { onDataLongClick(row.title, row.data) })
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                        ) {
                            Text(row.title, style = MaterialTheme.typography.titleSmall)
                            Text(row.data, style = MaterialTheme.typography.bodyMedium)
                        }
                        HorizontalDivider()
                    }
                }
            }
    }
}
