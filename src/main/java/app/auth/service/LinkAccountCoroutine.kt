/*
 * Runs an account-link flow and streams its progress states into the given collector. It first
 * loads the stored credentials for the link step, then runs browser sign-in with the injected
 * client and connection. The sign-in result is mapped to a failure, cancellation or authenticated
 * state. Only a completed sign-in whose email matches the stored user's email, ignoring case,
 * triggers the linking state and a phone-number check before authentication is reported.
 */
package app.auth.service

import f2.A_2
import app.analytics.source.MigrationStep
import app.auth.action.SignInAction
import app.auth.result.AuthCancelled
import app.auth.result.AuthFailed
import app.auth.result.AuthenticatedState
import app.auth.state.AccountLinking
import app.auth.state.AuthenticationCancelled
import app.auth.state.Failed as AuthenticationFailed
import app.auth.state.UserAuthenticated
import app.auth.service.Auth0AuthenticationType
import app.result.FailureResult
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import Y.g

class LinkCoroutineWorker(
    private val signInRepository: SignInRepository,
    private val authenticationClient: A_2,
    private val connection: Auth0AuthenticationType
) {

    suspend operator fun invoke(resultFlow: FlowCollector<Any>){

        // Get the current credentials - if they exist
        val currentCredentials = when (val result = signInRepository.auth0Service.getCredentials(
            MigrationStep.LINK_ACCOUNT)) {
            is FailureResult -> {
                resultFlow.emit(AuthenticationFailed(result.throwable))
                // Returning here means a failed credential lookup never starts the browser
                // sign-in.
                return
            }

            is Success -> {
                // A success that carries null credentials is treated like a failure, because the
                // email comparison and access token below need them.
                result.value ?: run {
                    resultFlow.emit(AuthenticationFailed(Throwable("Unable to get " +
                            "valid credentials")))
                    return
                }

            }
        }
        val result = signInRepository.signInWithBrowser(authenticationClient, connection, SignInAction.SIGN_IN)

        when (result) {
            is AuthFailed -> {
                resultFlow.emit(AuthenticationFailed(result.throwable))
            }

            is AuthenticatedState -> {
                val authState = result.authenticationState
                when {
                    // Authentication has been completed and the email addresses match
                    authState.isCompleted && currentCredentials.user.email?.lowercase() ==
                            authState.email.lowercase() -> {
                        // Emitted before the phone check so collectors see the linking state while
                        // the network call runs.
                        resultFlow.emit(AccountLinking)
                        // Uses the previously stored access token, not one from the new sign-in.
                        val profileResult = signInRepository.dataLayer.webServicesDataLayer
                            .verifyPhoneNumber(currentCredentials.accessToken)
                        when (profileResult) {
                            is FailureResult -> {
                                resultFlow.emit(AuthenticationFailed(profileResult.throwable))
                            }

                            is Success -> {
                                resultFlow.emit(UserAuthenticated(authState))
                            }
                        }
                    }
                    else -> {
                        // Covers incomplete sign-ins and email mismatches, including a null stored
                        // email; the phone check is skipped.
                        resultFlow.emit(UserAuthenticated(authState))
                    }
                }
            }

            is AuthCancelled -> {
                resultFlow.emit(AuthenticationCancelled)
            }
        }
    }

}
