package common

import account.profile.LegalAndPrivacyContentState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A labelled part of a screen; the companion draws the screens' shared parts in the lowered form. */
abstract class ScreenParts {
    abstract fun getLabel(): String

    companion object {
        /** The legal and privacy rows, title over description; a click hands the row to [onClick]. */
        @JvmStatic
        fun legalContent(modifier: Modifier, onClick: Function1<Any?, Unit>, state: LegalAndPrivacyContentState, composer: Composer, changed: Int) {
            Y.runComposable(composer) {
                Column(modifier) {
                    state.rowMenuItems.forEach { row ->
                        Column(Modifier.fillMaxWidth().clickable(enabled = row.isEnabled) { onClick(row) }.padding(16.dp, 12.dp)) {
                            Text(row.title.resolveInCompose(), style = MaterialTheme.typography.titleSmall)
                            Text(row.description.resolveInCompose(), style = MaterialTheme.typography.bodyMedium)
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
