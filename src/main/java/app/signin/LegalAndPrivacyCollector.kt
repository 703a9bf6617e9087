package app.signin

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.signin2.SignInEvent
import com.obrolio.android.core.model.analytics.PrivacySettingsSource
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.LegalAndPrivacyFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The legal and privacy screen's effect, started when the screen first composes: collects its view
 * model's events while composed; the terms of use and privacy notice open in a custom tab, the
 * privacy settings open as a screen.
 */
class LegalAndPrivacyCollector(
    private val fragment: LegalAndPrivacyFragment,
    continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun collect() {
        with(fragment) {
            viewModel.actionFlow.collectWithSuspend { event ->
                when (event) {
                    SignInEvent.TermsOfUse -> openUrlInCustomTab(0, getString(R.string.terms_of_use_url))
                    SignInEvent.PrivacyNotice -> openUrlInCustomTab(0, getString(R.string.privacy_notice_url))
                    is SignInEvent.ShowPrivacySettings -> findNavController().navigate(
                        R.id.privacySettingsFragment,
                        bundleOf("privacySettingsSource" to PrivacySettingsSource.ACCOUNT),
                    )
                }
            }
        }
    }
}
