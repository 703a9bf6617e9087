/*
 * UI state for completing a profile, typed to accept only the ProfileIncomplete sign-in status,
 * plus its account source.
 */
package app.splash

import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.signin.SignInStatus

internal data class ShowCompleteProfile(
    val signInStatus: SignInStatus.ProfileIncomplete,
    val source: AccountSource,
) : CheckInUiState()
