/*
 * Wires the personal info screen to its store. inject fills the fragment's feature flags,
 * navigator and CheckInTransformer from its ViewModelComponent. The transformer pairs
 * PersonalInfoState.DEFAULT with a PersonalInfoStore. When the actor calls coroutineScope, that
 * store builds a SignInViewModel over the account data layer, authentication, analytics and a
 * SessionStore.
 */
package accountfragment

import app.analytics.firebase.AnalyticsService
import app.auth.service.AuthenticationService
import app.data.DataLayer
import app.di.AppComponent
import app.di.ViewModelComponent
import app.home.MainNavigator
import app.session.SessionStore
import app.signin2.PersonalInfoState
import app.signin2.SignInViewModel
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import com.obrolio.android.account.ui.fragment.pi.PersonalInfoFragment
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import transformer.CheckInTransformer

/** Makes the personal info screen's store, a [SignInViewModel] over the signed-in profile, once the view model's actor runs. */
class PersonalInfoStore(private val component: AppComponent) : StateCollectorOwner {
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase {
        // Fetched once, so the account data layer and the SessionStore's web services layer come
        // from the same DataLayer.
        val dataLayer = component.dataLayer.get() as DataLayer
        // One AuthenticationService is shared by the view model and the SessionStore.
        val authService = component.authService.get() as AuthenticationService
        return SignInViewModel(
            scope, actionChannel, mutableStateFlow as MutableStateFlow<Any?>, eventChannel, savedStateMap,
            component.featureFlagManager.get() as FeatureFlagManager,
            dataLayer.accountDataLayer,
            authService,
            component.analyticsService.get() as AnalyticsService,
            SessionStore(dataLayer.webServicesDataLayer, authService),
        )
    }
}

/** Fills the personal info screen's injected fields. */
fun inject(fragment: PersonalInfoFragment) {
    val component = tc.f_2(fragment).e() as ViewModelComponent
    fragment.featureFlagManager = component.appComponent.featureFlagManager.get() as FeatureFlagManager
    fragment.navigationManager = component.activityComponent.mainNavigatorProvider.get() as MainNavigator
    // PersonalInfoState.DEFAULT is the state the fragment's view model starts from, before the
    // store publishes.
    fragment.checkInTransformer = CheckInTransformer(PersonalInfoStore(component.appComponent), PersonalInfoState.DEFAULT)
}
