package account.profile

import com.obrolio.android.core.ui.util.ResText

/**
 * One row of a settings section: its title, whether it shows the trailing icon, and the action a
 * tap on it sends.
 */
data class SectionItem(
    val title: ResText,
    val showsIcon: Boolean,
    val legalAndPrivacyAction: Any?,
)
