package analytics

import app.analytics.firebase.AnalyticsService
import javax.inject.Inject

/** The check-in progress screen's analytics: the app's analytics service, injected into the screen. */
class CheckInAnalytics @Inject constructor(val analyticsService: AnalyticsService)
