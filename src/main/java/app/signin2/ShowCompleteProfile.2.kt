package app.signin2

import com.obrolio.android.core.model.signin.SignInStatus

/**
 * Carries the incomplete-profile status used to show profile completion.
 */
data class ShowCompleteProfile(
    val signInStatus: SignInStatus.ProfileIncomplete
) : AccountUiBase()
