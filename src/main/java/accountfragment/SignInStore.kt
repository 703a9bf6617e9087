/*
 * Supplies the sign-in sheet's first state and its store. One AuthRepository mapper turns
 * SignInInternalState into SignInState both for initialState and inside the SignInViewModel2 that
 * coroutineScope builds. The state before the store starts and the states it publishes therefore
 * come from the same mapping. The sign-in type reaches both, while the sign-up feature reaches
 * only the view model.
 */
package accountfragment

import app.analytics.firebase.AnalyticsService
import app.auth.service.AuthenticationService
import app.data.DataLayer
import app.di.AppComponent
import app.signin2.SignInAction
import app.signin2.SignInEvent
import app.signin2.SignInInternalState
import app.signin2.SignInViewModel2
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import auth.AuthRepository
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInType
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import state.SignInState

/**
 * Makes the sign-in sheet's store, a [SignInViewModel2] for the sign-in type and feature the sheet
 * was opened with, once the view model's actor runs.
 */
class SignInStore(
    private val component: AppComponent,
    private val signInType: SignInType,
    private val signUpFeature: SignUpFeature,
) : StateCollectorOwner {
    /**
     * Held in a field so initialState and the view model share one instance. initialState is a
     * getter and maps an empty internal state again on each read.
     */
    private val mapper = AuthRepository(21)

    /** What the sheet shows before its store publishes: the options of the type, nothing running. */
    val initialState: SignInState
        get() = mapper.map(SignInInternalState(emptyList(), null, false, false, null, signInType))

    /**
     * The casts type the actor's untyped channels and flow for sign-in actions, states and events.
     * The services are fetched from the AppComponent's providers on every call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = SignInViewModel2(
        scope,
        actionChannel as SendChannel<SignInAction>,
        mutableStateFlow as MutableStateFlow<SignInState>,
        eventChannel as Channel<SignInEvent>,
        savedStateMap,
        component.analyticsService.get() as AnalyticsService,
        component.authService.get() as AuthenticationService,
        component.featureFlagManager.get() as FeatureFlagManager,
        component.dataLayer.get() as DataLayer,
        signInType,
        mapper,
        signUpFeature,
    )
}
