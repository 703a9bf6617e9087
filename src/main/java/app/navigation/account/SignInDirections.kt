/*
 * Wraps a sign-in type and a sign-up feature into the InitialSignInAction that opens the sheet
 * graph at sign-in.
 */
package app.navigation.account

import app.di.InitialSignInAction
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInType

/** Directions of the sheet graph's sign-in start. */
object SignInDirections {
    fun initialSignInActionLambda(signInType: SignInType, signUpFeature: SignUpFeature) =
        InitialSignInAction(signInType, signUpFeature)
}
