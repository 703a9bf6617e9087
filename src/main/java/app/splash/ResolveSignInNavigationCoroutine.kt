/*
 * Waits until sign-in has settled and no required update blocks the app, then dispatches an action
 * for a profile load failure or an incomplete profile.
 */
package app.splash

import app.auth.service.SignInRepository
import com.obrolio.android.core.model.signin.SignInStatus
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * first collects only the first pair that shouldNavigate accepts, and only its sign-in status is
 * kept; any other status dispatches nothing.
 */
internal suspend fun NavigationViewModel.resolveSignInNavigationCoroutine() {
    (authentication as SignInRepository).signInStatus
        .combine(appMigrator.stateFlow, ::Pair)
        .first { shouldNavigate(it) }
        .first
        .also { status ->
            when (status) {
                is SignInStatus.Failure.GetProfile -> dispatch(SignInStatusAndVersion(true))
                is SignInStatus.ProfileIncomplete -> dispatch(ShowCompleteProfile(status, preferences.completeProfileSource))
                else -> {}
            }
        }
}
