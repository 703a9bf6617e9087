package app.splash

import com.obrolio.android.core.model.signin.SignInStatus
import app.version.UpdateStatus

// Navigation may go on once sign-in has settled and the app is not blocked by a required update.
internal fun shouldNavigate(signInStatusAndVersion: Pair<SignInStatus, UpdateStatus>): Boolean =
    signInStatusAndVersion.first != SignInStatus.Loading && !signInStatusAndVersion.second.shouldBlockApp
