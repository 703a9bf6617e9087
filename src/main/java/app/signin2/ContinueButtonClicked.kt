/*
 * Salon screen event recording the sign-in method for which continue was pressed.
 */
package app.signin2

import com.obrolio.android.core.model.signin.SignInMethod

data class ContinueButtonClicked(val signInMethod: SignInMethod) : SalonScreenEvent()
