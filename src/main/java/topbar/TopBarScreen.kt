/*
 * Builds a Material 3 scaffold whose top bar sits in a surface raised by the elevation the
 * callback returns, which must be a Dp or the cast fails. The bar shows a back arrow that calls
 * onBack, the resolved title and, when given, a smaller subtitle beneath it. The body content gets
 * the scaffold's inner padding so it stays clear of the bar.
 */
package topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.obrolio.android.core.ui.util.Text as DisplayText

/**
 * A settings screen's frame, called lowered (parameters, composer, changed, default mask): a top
 * bar with a back button, the title and an optional subtitle, raised by the elevation [elevation]
 * gives, over [content], which takes the frame's inner padding.
 */
object TopBarScreen {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun topBarScreen(
        onBack: () -> Any?,
        title: DisplayText,
        subtitle: DisplayText?,
        actions: Any?,
        backgroundColor: Long,
        navigationIcon: Any?,
        elevation: () -> Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The whole screen is one composable lambda, then called as a (Composer, Int) function
        // with the given composer.
        val screen: @Composable () -> Unit = {
            Scaffold(
                topBar = {
                    Surface(shadowElevation = elevation() as Dp) {
                        TopAppBar(
                            title = {
                                Column {
                                    Text(title.resolveInCompose())
                                    // The subtitle line appears only for a non-null subtitle, in
                                    // the theme's bodySmall style under the title.
                                    if (subtitle != null) {
                                        Text(subtitle.resolveInCompose(), style = MaterialTheme.typography.bodySmall)
                                    }
                                }
                            },
                            navigationIcon = {
                                IconButton(onClick = { onBack() }) {
                                    // The arrow is the auto-mirrored one, so it points the other
                                    // way in right-to-left layouts.
                                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                                }
                            },
                        )
                    }
                },
                content = { padding -> (content as g0.a_2).e(padding, androidx.compose.runtime.currentComposer, 0) },
            )
        }
        (screen as (Composer, Int) -> Unit)(composer, 1)
    }
}
