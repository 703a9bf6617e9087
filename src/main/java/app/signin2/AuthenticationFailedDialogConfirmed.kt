/*
 * Event that carries the sign-in method when the authentication-failed dialog is confirmed.
 */
package app.signin2

import com.obrolio.android.core.model.signin.SignInMethod

data class AuthenticationFailedDialogConfirmed(val signInMethod: SignInMethod) : SalonScreenEvent()
