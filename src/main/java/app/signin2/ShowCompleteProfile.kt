/*
 * View effect whose status field is typed to accept only ProfileIncomplete, paired with a sign-up
 * feature.
 */
package app.signin2

import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInStatus

internal data class ShowCompleteProfile(val signInStatus: SignInStatus.ProfileIncomplete, val signUpFeature: SignUpFeature) : ViewEffect()
