/*
 * Builds a SignUpViewModel for the profile-incomplete sign-in status. It passes the framework's
 * scope, action channel, state flow, event channel and saved state, together with the services and
 * status captured when the factory was constructed. The generic createStateHolder entry point
 * receives channels and a flow whose element types are unknown, so the factory narrows them to the
 * complete-profile event, complete-profile state and salon base-state types before passing them
 * on.
 */
package app.signin2

import app.analytics.firebase.AnalyticsService
import app.auth.service.AuthenticationService
import app.core2.InputValidator
import featureflags.FeatureFlagManager
import preferences.ObroLioPreferences
import state.SavedStateMap
import app.store.StateHolderBase as StateCollector
import app.store.StateCollectorOwner as StateCollectorCreator
import app.util4.SalonRepository
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates the [SignUpViewModel] for a signed-in user whose profile is still incomplete.
 */
class SignUpViewModelFactory(
    val accountSource: AccountSource,
    val analyticsService: AnalyticsService,
    val authenticationService: AuthenticationService,
    val completeProfileTransformer: SalonRepository,
    val featureFlagManager: FeatureFlagManager,
    val obroLioPreferences: ObroLioPreferences,
    val signInStatus: SignInStatus.ProfileIncomplete,
    val signUpFeature: SignUpFeature,
    val validator: InputValidator
) : StateCollectorCreator {
    /**
     * Each call builds a new view model, and every view model built by one factory receives the
     * same service instances and sign-in status from its fields.
     */
    override fun createStateHolder(
        scope: CoroutineScope,
        actionChannel: Yc.y_2<*>,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: Yc.k<*>,
        savedStateMap: SavedStateMap
    ): StateCollector {
        // The casts are unchecked because of type erasure, so a channel or flow of another element
        // type is not rejected here and fails only later, where an element is used as the narrowed
        // type.
        @Suppress("UNCHECKED_CAST")
        return SignUpViewModel(
            scope,
            actionChannel as Yc.y_2<CompleteProfileEvent>,
            mutableStateFlow as MutableStateFlow<CompleteProfileState>,
            eventChannel as Yc.k<SalonBaseState>,
            savedStateMap,
            featureFlagManager,
            accountSource,
            analyticsService,
            authenticationService,
            completeProfileTransformer,
            obroLioPreferences,
            signUpFeature,
            validator,
            signInStatus
        )
    }
}
