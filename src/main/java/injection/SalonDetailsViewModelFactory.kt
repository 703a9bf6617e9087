package injection

import app.analytics.firebase.AnalyticsService
import app.checkin8.SalonDetailsStateFactory
import app.data.DataLayer
import app.salon.distance.SalonFormatter
import app.switchmap.SalonTimeFormatTransformer
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon
import featureflags.FeatureFlagManager
import network.connectivity.NetworkMonitor

/** The services every salon details screen shares; [create] makes one screen's store factory. */
class SalonDetailsViewModelFactory(
    val analyticsService: AnalyticsService,
    val dataLayer: DataLayer,
    val featureFlagManager: FeatureFlagManager,
    val salonTimeFormatTransformer: SalonTimeFormatTransformer,
    val salonFormatter: SalonFormatter,
    val networkMonitor: NetworkMonitor,
) {
    fun create(listPosition: Int, salon: Salon, source: SalonDetailsSource): SalonDetailsStateFactory =
        SalonDetailsStateFactory(
            listPosition,
            salon,
            source,
            analyticsService,
            dataLayer,
            featureFlagManager,
            salonTimeFormatTransformer,
            salonFormatter,
            networkMonitor,
        )
}
