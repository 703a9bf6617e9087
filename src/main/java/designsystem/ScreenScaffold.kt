/*
 * Builds a screen frame from a loose argument list. render turns a null modifier into Modifier and
 * the title into its string, then runs the private Scaffold with the caller's composer. Scaffold
 * picks the colours and stacks three parts inside a Surface: a top row, a content box taking the
 * leftover height, and an optional bottom bar.
 */
package designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A screen's frame: a top bar with the back button (and, when [showAction], a close button), the
 * content, and a bottom bar below it while [showBottomBar]. Colours of 0 take the theme's.
 */
object ScreenScaffold {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(
        onNavigationClick: () -> Unit,
        title: Any?,
        backgroundColor: Long,
        contentColor: Long,
        contentAlignment: Alignment,
        navigationEnabled: Boolean,
        actionEnabled: Boolean,
        showAction: Boolean,
        onActionClick: (() -> Unit)?,
        modifier: Modifier?,
        showBottomBar: Boolean,
        snackbarHost: Any?,
        bottomBar: g0.a_2,
        content: g0.a_2,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Any non-null title is shown through its toString; a null title leaves the top row
        // without text.
        val scaffold: @Composable () -> Unit = {
            Scaffold(
                onNavigationClick, title?.toString(), backgroundColor, contentColor, contentAlignment,
                navigationEnabled, actionEnabled, showAction, onActionClick, modifier ?: Modifier,
                showBottomBar, bottomBar, content,
            )
        }
        // The lambda is called with the caller's composer and 1 for its changed flags, so Scaffold
        // composes as part of the caller.
        @Suppress("UNCHECKED_CAST")
        (scaffold as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Scaffold(
        onNavigationClick: () -> Unit,
        title: String?,
        backgroundColor: Long,
        contentColor: Long,
        contentAlignment: Alignment,
        navigationEnabled: Boolean,
        actionEnabled: Boolean,
        showAction: Boolean,
        onActionClick: (() -> Unit)?,
        modifier: Modifier,
        showBottomBar: Boolean,
        bottomBar: g0.a_2,
        content: g0.a_2,
    ) {
        // 0L picks the theme's background; any other value is read as a Compose Color's packed
        // bits, such as one taken from Color.value.
        val background = if (backgroundColor == 0L) MaterialTheme.colorScheme.background else Color(backgroundColor.toULong())
        val foreground = if (contentColor == 0L) MaterialTheme.colorScheme.onBackground else Color(contentColor.toULong())
        // The surface's content colour is the default colour for the title and both icons.
        Surface(modifier.fillMaxSize(), color = background, contentColor = foreground) {
            // imePadding shrinks the column while the keyboard is shown, so the bottom bar and
            // lower content stay above it.
            Column(Modifier.fillMaxSize().background(background).imePadding()) {
                Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onNavigationClick, enabled = navigationEnabled) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                    if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
                    // The weighted spacer pushes the close button to the row's end whether or not
                    // a title is shown.
                    Spacer(Modifier.weight(1f))
                    // The close button needs both conditions: showAction with a null onActionClick
                    // draws nothing.
                    if (showAction && onActionClick != null) {
                        IconButton(onClick = onActionClick, enabled = actionEnabled) {
                            Icon(Icons.Filled.Close, contentDescription = "Close")
                        }
                    }
                }
                // Weight 1 gives the content box the height left after the top row and the bottom
                // bar, which are measured first.
                Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = contentAlignment) {
                    // content's f runs inside the box, so contentAlignment positions what it
                    // draws.
                    content.f(currentComposer, 0)
                }
                if (showBottomBar) {
                    bottomBar.f(currentComposer, 0)
                }
            }
        }
    }
}
