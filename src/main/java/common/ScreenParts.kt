package common

import account.profile.Header
import account.profile.LegalAndPrivacyContentState
import account.profile.Section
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
        /**
         * The legal and privacy list: a header's title, and a section's rows; a click on a row hands
         * the row's action to [onClick].
         */
        @JvmStatic
        fun legalContent(modifier: Modifier, onClick: Function1<Any?, Unit>, state: LegalAndPrivacyContentState, composer: Composer, changed: Int) {
            Y.runComposable(composer) {
                Column(modifier) {
                    state.rowMenuItems.forEach { item ->
                        when (item) {
                            is Header -> Text(item.title.resolveInCompose(), Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleSmall)
                            is Section -> item.items.forEach { row ->
                                Text(
                                    row.title.resolveInCompose(),
                                    Modifier.fillMaxWidth().clickable { onClick(row.legalAndPrivacyAction) }.padding(16.dp, 12.dp),
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}
