/*
 * Shows the metadata screen's rows inside a Box that carries the given modifier. The rows get a
 * new remembered scroll state and no content padding, and navigation requests go to onNavigate.
 */
package details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.splash.MetadataState

/** The metadata screen's rows (app.splash.MetadataContent) in the lowered form; [onNavigate] takes the directions. */
object MetadataContent {
    @JvmStatic
    fun content(state: MetadataState, modifier: Modifier, onNavigate: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        Y.runComposable(composer) {
            Box(modifier) { app.splash.MetadataContent(state, rememberScrollState(), PaddingValues(), onNavigate) }
        }
    }
}
