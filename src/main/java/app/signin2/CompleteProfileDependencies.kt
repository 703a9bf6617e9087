package app.signin2

import app.analytics.firebase.AnalyticsService
import app.auth.service.AuthenticationService
import app.core2.InputValidator
import featureflags.FeatureFlagManager
import preferences.ObroLioPreferences
import app.util4.SalonRepository

/**
 * Container for the services the complete-profile flow depends on.
 */
class CompleteProfileDependencies(
    val analyticsService: AnalyticsService,
    val authenticationService: AuthenticationService,
    val completeProfileTransformer: SalonRepository,
    val featureFlagManager: FeatureFlagManager,
    val obroLioPreferences: ObroLioPreferences,
    val validator: InputValidator
)
