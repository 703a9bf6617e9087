/*
 * Holds the legal and privacy content state, with a shared default instance.
 */
package app.signin2

import account.profile.LegalAndPrivacyContentState

data class LegalAndPrivacyState(
    val legalAndPrivacyContentState: LegalAndPrivacyContentState
) {

    companion object {
        /**
         * Default built on the EMPTY content state.
         */
        val DEFAULT = LegalAndPrivacyState(
            legalAndPrivacyContentState = LegalAndPrivacyContentState.EMPTY
        )
    }
}
