package createaccount

import app.analytics.firebase.AnalyticsService
import app.data.DataLayer
import com.obrolio.android.core.model.home.SignUpFeature
import featureflags.FeatureFlagManager

/** What the create-account view model works with. */
sealed class ViewModelActorFactory {
    abstract val signUpRepository: SignUpRepository
    abstract val accountRepository: DataLayer
    abstract val featureFlags: FeatureFlagManager
    abstract val analytics: AnalyticsService

    /** The screen's dependencies with the feature it was opened for. */
    class Default(
        override val signUpRepository: SignUpRepository,
        override val accountRepository: DataLayer,
        override val featureFlags: FeatureFlagManager,
        override val analytics: AnalyticsService,
        val signUpFeature: SignUpFeature,
    ) : ViewModelActorFactory()

    /** The injected dependencies, before the screen's arguments are known. */
    class Factory(
        override val signUpRepository: SignUpRepository,
        override val accountRepository: DataLayer,
        override val featureFlags: FeatureFlagManager,
        override val analytics: AnalyticsService,
    ) : ViewModelActorFactory()
}
