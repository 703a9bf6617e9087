package accountfragment

import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.obrolio.android.R

/**
 * A settings screen's top bar, handed to its scaffold: the screen's title and a back button that
 * leaves the screen; the bar rises once the content below is scrolled. kind 2 is the display
 * settings screen's (first is its scroll state).
 */
class SettingsTopBar(
    private val first: Any?,
    private val kind: Int,
    private val fragment: Any?,
) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        val scrollState = first as ScrollState
        val owner = fragment as Fragment
        val bar: @Composable () -> Unit = {
            Surface(shadowElevation = if (scrollState.value > 0) 4.dp else 0.dp) {
                TopAppBar(
                    title = { Text(stringResource(R.string.display_settings_title)) },
                    navigationIcon = {
                        IconButton(onClick = { owner.requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (bar as (Composer, Int) -> Unit)(composer, 1)
    }
}
