/*
 * Salon screen event carrying the sign-in method whose failure dialog was confirmed.
 */
package app.signin2

import com.obrolio.android.core.model.signin.SignInMethod

data class CompleteSignInFailureDialogConfirmed(val signInMethod: SignInMethod) : SalonScreenEvent()
