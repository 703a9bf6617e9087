/*
 * Builds the InitialCompleteProfileAction that opens the sheet graph at its complete-profile step.
 */
package app.navigation.account

import app.di.InitialCompleteProfileAction
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInStatus

/** Directions of the sheet graph's complete-profile start. */
internal object CompleteProfileDirections {
    /**
     * signInStatus must be the ProfileIncomplete case; its three arguments reach the action in the
     * same order.
     */
    fun initialCompleteProfileAction(
        accountSource: AccountSource,
        signInStatus: SignInStatus.ProfileIncomplete,
        signUpFeature: SignUpFeature,
    ) = InitialCompleteProfileAction(accountSource, signInStatus, signUpFeature)
}
