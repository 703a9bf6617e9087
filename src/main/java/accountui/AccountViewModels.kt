package accountui

import app.home.model.ProfileResult
import com.obrolio.android.core.model.analytics.AccountSource
import homemodel.SignUpOrigin
import kotlinx.coroutines.flow.MutableStateFlow

/** The create-account screen's view model, as its sign-up completion callback uses it. */
interface CreateAccountViewModel {
    /** The analytics service. */
    val analytics: Any

    val accountSource: AccountSource

    /** The app preferences. */
    val preferences: Any

    val signUpFeature: SignUpOrigin

    fun sendEvent(event: Any)
}

/** The account migration screen's view model, as its profile callback uses it. */
interface MigrationViewModel {
    /** The analytics service. */
    val analytics: Any

    fun sendEvent(event: Any)
}

/** What the profile screen shows: the loaded profile and the modes it is in (EditingProfile…). */
data class ProfileUiState(val profileResult: ProfileResult?, val modes: Set<Any>)

/** The profile screen's view model, as its profile-loaded callback uses it. */
interface ProfileViewModel {
    val uiState: MutableStateFlow<ProfileUiState>

    fun onProfileLoaded(result: ProfileResult)
}
