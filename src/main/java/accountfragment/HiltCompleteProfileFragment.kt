/*
 * On first attach, fills a complete-profile fragment's injected members from its
 * ViewModelComponent and builds a CheckInTransformer around a SignUpViewModelFactory tied to the
 * navigation arguments the screen was opened with. The base's feature flag manager and navigator
 * are set first, because the dependency bundle passes that same featureFlagManager on. One
 * CompleteProfileDependencies instance serves as the fragment's profileNavigator and supplies
 * every service given to the factory, so both work with the same instances.
 */
package accountfragment

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.firebase.AnalyticsService
import app.auth.service.AuthenticationService
import app.core2.InputValidator
import app.di.ViewModelComponent
import app.home.MainNavigator
import app.signin.CompleteProfileFragmentArgs
import app.signin2.CompleteProfileDependencies
import app.signin2.SignUpViewModelFactory
import app.ui.base.NavigatingComposeFragment
import app.util4.SalonRepository
import app.viewmodel.ActorViewModel
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment
import featureflags.FeatureFlagManager
import ime.ImeVisibilityManager
import preferences.ObroLioPreferences
import transformer.CheckInTransformer

/**
 * The complete-profile screen's injecting base (what Hilt generates for it): on attach it fills
 * the screen's services from its component and makes the store factory for the incomplete
 * profile the screen was opened with.
 */
abstract class HiltCompleteProfileFragment(
    viewModelDelegateProducer: (Fragment) -> Lazy<ActorViewModel>,
) : NavigatingComposeFragment(viewModelDelegateProducer) {
    /**
     * Set only in onAttach; as a lateinit property, reading it before the first attach throws.
     */
    lateinit var transformer: CheckInTransformer
    /**
     * Stops a second injection when the fragment is attached again, so the fields keep the
     * instances from the first attach.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        // Every concrete subclass must be a CompleteProfileFragment, or this cast throws a
        // ClassCastException.
        val fragment = this as CompleteProfileFragment
        val component = tc.f_2(this).e() as ViewModelComponent
        val app = component.appComponent
        featureFlagManager = app.featureFlagManager.get() as FeatureFlagManager
        navigationManager = component.activityComponent.mainNavigatorProvider.get() as MainNavigator
        fragment.imeVisibilityManager = app.imeVisibilityManager.get() as ImeVisibilityManager
        val dependencies = CompleteProfileDependencies(
            app.analyticsService.get() as AnalyticsService,
            app.authService.get() as AuthenticationService,
            SalonRepository(),
            featureFlagManager,
            app.preferences.get() as ObroLioPreferences,
            InputValidator(),
        )
        fragment.profileNavigator = dependencies
        // Reads the navigation arguments, which must already be present; accountSource,
        // signInStatus and signUpFeature from them decide what the factory builds.
        val args = fragment.args.value
        transformer = CheckInTransformer(
            SignUpViewModelFactory(
                args.accountSource,
                dependencies.analyticsService,
                dependencies.authenticationService,
                dependencies.completeProfileTransformer,
                dependencies.featureFlagManager,
                dependencies.obroLioPreferences,
                args.signInStatus,
                args.signUpFeature,
                dependencies.validator,
            ),
        )
    }
}
