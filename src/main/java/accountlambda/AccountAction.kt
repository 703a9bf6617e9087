package accountlambda

import account.profile.ThemeOption
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.signin2.DisplaySettingsState
import app.ui.base.NavigatingComposeFragment

/**
 * A settings screen's scrolling content, handed to its scaffold with the scaffold's inner padding.
 * kind 4 is the display settings screen's: one row a theme option (light, dark, automatic), the
 * selected one checked; tapping a row sends its option to the fragment's view model.
 */
class AccountAction(
    private val scrollState: ScrollState,
    private val contentPadding: Any?,
    private val state: Any?,
    private val fragment: Any?,
    private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        val displayState = state as DisplaySettingsState
        val owner = fragment as NavigatingComposeFragment
        val extraPadding = contentPadding as? PaddingValues ?: PaddingValues(0.dp)
        val content: @Composable () -> Unit = {
            val resources = LocalContext.current.resources
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(scrollState)
                    .padding(extraPadding),
                verticalArrangement = Arrangement.Top,
            ) {
                for (option in displayState.displaySettingsOptionStateList) {
                    ThemeRow(option, resources.getText(option.title.id).toString()) {
                        owner.sendEventInViewScope(option.themeMode)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

@Composable
private fun ThemeRow(option: ThemeOption, title: String, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f))
        RadioButton(selected = option.isSelected, onClick = onClick)
    }
    HorizontalDivider(Modifier.padding(start = if (option.hasFullDivider()) 0.dp else 16.dp))
}
