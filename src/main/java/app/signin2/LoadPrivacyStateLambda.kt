/*
 * Suspending callable that fetches a result through the owner's navigator data layer and wraps it
 * in CompleteSignInResultReceived2.
 */
package app.signin2

class LoadPrivacyStateLambda(private val owner: AuthenticationViewModel) {
    suspend operator fun invoke(): CompleteSignInResultReceived2 {
        val result = owner.navigator.accountDataLayer.fetchResult()
        return CompleteSignInResultReceived2(result)
    }
}
