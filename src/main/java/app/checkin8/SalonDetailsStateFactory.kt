package app.checkin8

import app.analytics.firebase.AnalyticsService
import app.data.DataLayer
import app.salon.distance.SalonFormatter
import app.store.StateFactory
import app.support2.TaggedHolder
import app.switchmap.SalonTimeFormatTransformer
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon
import featureflags.FeatureFlagManager
import network.connectivity.NetworkMonitor

/**
 * Holds id, salon and source for one details screen and passes them unchanged to every view model
 * it creates; the other parameters are services shared with that view model.
 */
class SalonDetailsStateFactory(
    private val id: Int,
    private val salon: Salon,
    private val source: SalonDetailsSource,
    private val analyticsService: AnalyticsService,
    private val dataLayer: DataLayer,
    private val featureFlagManager: FeatureFlagManager,
    private val salonDetailsTransformer: SalonTimeFormatTransformer,
    private val salonTransformerHelper: SalonFormatter,
    private val networkService: NetworkMonitor,
) : StateFactory<SalonDetailsViewModel, SalonDetailsViewState, SalonDetailsAction, SalonDetailsEvent> {
  /**
   * Scope, channels, state flow and saved state come from the caller on each call. Named arguments
   * keep this forwarding correct if the view model's parameter order changes.
   */
  override fun createViewModel(
      scope: Wc.E_2,
      actionChannel: Yc.y_2<SalonDetailsAction>,
      mutableStateFlow: Zc.j0_2<SalonDetailsViewState?>,
      eventChannel: Yc.k<SalonDetailsEvent>,
      savedStateMap: TaggedHolder
  ) = SalonDetailsViewModel(
      scope = scope,
      actionChannel = actionChannel,
      mutableStateFlow = mutableStateFlow,
      savedStateMap = savedStateMap,
      featureFlagManager = featureFlagManager,
      id = id,
      eventChannel = eventChannel,
      salon = salon,
      salonDetailsTransformer = salonDetailsTransformer,
      salonTransformerHelper = salonTransformerHelper,
      source = source,
      analyticsService = analyticsService,
      dataLayer = dataLayer,
      networkService = networkService,
  )
}
