/*
 * Salon screen event naming the sign-in method chosen to link the account.
 */
package app.signin2

import com.obrolio.android.core.model.signin.SignInMethod

data class LinkAccountClicked(val signInMethod: SignInMethod) : SalonScreenEvent()
