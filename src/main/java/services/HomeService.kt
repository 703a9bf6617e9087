package services

import app.analytics.firebase.AnalyticsService
import app.checkin8.CheckInTransformerHolder
import app.data.DataLayer
import featureflags.FeatureFlagManager
import javax.inject.Inject

/**
 * What the important information screen's store needs besides the screen's arguments, injected
 * into the screen (ScreenViewModelFunction 10 builds the store from it).
 */
class HomeService @Inject internal constructor(
    val dataLayer: DataLayer,
    val analyticsService: AnalyticsService,
    val featureFlagManager: FeatureFlagManager,
    internal val transformer: CheckInTransformerHolder,
)
