/*
 * A single (Any?) -> Unit function object whose constructor-given kind picks the handler: 0 reacts
 * to account deletion, 1 caches credentials, 2 and 3 log a failed or successful transition event,
 * and any other value saves a profile. Each branch casts value to the type it expects, so a value
 * of the wrong type throws ClassCastException.
 */
package app.auth.service

import app.analytics.firebase.FirebaseAnalyticsTracker
import app.home.model.DeleteAccountResult
import app.home.model.ProfileResult
import logging.AppLogger
import app.analytics.params.wrap as analyticsValue
import com.auth0.android.result.Credentials

/**
 * Callback shared by several sign-in events; [kind] selects which event it handles.
 */
class LoginCallback(
    private val signInRepository: SignInRepository,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as DeleteAccountResult
                signInRepository.onAccountDeleted()
            }

            1 -> {
                val credentials = value as Credentials
                signInRepository.cacheUserDetails(credentials)
            }

            2 -> {
                value as Throwable
                // This cast throws if the repository's tracker is a different implementation.
                val tracker = signInRepository.analyticsTracker as FirebaseAnalyticsTracker
                tracker.logEvent("transition", mapOf("result" to analyticsValue("failed")))
            }

            3 -> {
                value as Unit
                val tracker = signInRepository.analyticsTracker as FirebaseAnalyticsTracker
                tracker.logEvent("transition", mapOf("result" to analyticsValue("success")))
            }

            else -> {
                // A null profile is allowed: the message is still logged, but nothing is saved.
                val profile = value as ProfileResult?
                AppLogger.info("Successfully updated user profile.")
                if (profile != null) {
                    signInRepository.dataLayer.saveUserProfile(profile)
                }
            }
        }
    }
}
