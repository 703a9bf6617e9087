package auth

import account.profile.ContentItem
import account.profile.Section
import account.profile.SectionItem
import app.signin2.SignInEvent
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.ResText

/**
 * Gives a settings screen the rows it lists; [kind] names the screen (10: legal and privacy). Each
 * row carries the action its tap sends to the screen's store.
 */
class AuthRepository(val kind: Int) {
    /** The legal and privacy rows: the terms of use and privacy notice pages, then the privacy settings. */
    fun menuItems(): List<ContentItem> = listOf(
        Section(
            listOf(
                SectionItem(ResText(R.string.terms_of_use), true, SignInEvent.TermsOfUse),
                SectionItem(ResText(R.string.privacy_notice), true, SignInEvent.PrivacyNotice),
                SectionItem(ResText(R.string.create_account_privacy_settings), false, SignInEvent.ShowPrivacySettings(false)),
            )
        )
    )
}
