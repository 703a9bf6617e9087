/*
 * Hands a non-null signInRequestState to the fragment's handleSignInRequest; when it is null,
 * nothing happens.
 */
package app.signin

import app.signin2.SignInState
import com.obrolio.android.account.ui.fragment.SignInFragment

suspend fun awaitPendingSignIn(state: SignInState, fragment: SignInFragment) {
    val pending = state.signInRequestState
    if (pending != null) {
        fragment.handleSignInRequest(pending)
    }
}
