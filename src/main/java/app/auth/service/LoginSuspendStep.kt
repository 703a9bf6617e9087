/*
 * Suspending wrapper that delegates to the repository's determineInitialStatus call.
 */
package app.auth.service

class LoginSuspendLambda(
    private val signInRepository: SignInRepository,
) {

    suspend operator fun invoke() {
        signInRepository.determineInitialStatus()
    }

}
