/*
 * Builds a SalonDetailsViewModel for one salon through the StateCollectorOwner contract. The
 * constructor keeps the salon, its list position, the analytics source and the services;
 * createStateHolder adds the scope, channels, state flow and saved state it is given, casts them
 * to the salon-details types, and passes all of it to the view model.
 */
package app.checkin8

import app.analytics.firebase.AnalyticsService
import app.data.DataLayer
import app.salon.distance.SalonFormatter
import app.store.StateCollectorOwner
import home.SalonDetailsAction
import home.SalonDetailsEvent
import home.SalonDetailsViewModel
import home.SalonDetailsViewState
import app.support2.TaggedHolder
import app.switchmap.SalonTimeFormatTransformer
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon
import featureflags.FeatureFlagManager
import network.connectivity.NetworkMonitor

/**
 * Several values are renamed on the way in: id becomes listPosition, salonDetailsTransformer
 * becomes salonTimeFormatTransformer, salonTransformerHelper becomes formatter and networkService
 * becomes networkMonitor.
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
) : StateCollectorOwner {
  /**
   * Generic element types are erased at runtime, so these casts check only the outer type; callers
   * must pass channels and a flow created for SalonDetailsAction, SalonDetailsViewState and
   * SalonDetailsEvent.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createStateHolder(
      scope: Wc.E_2,
      actionChannel: kotlinx.coroutines.channels.SendChannel<*>,
      mutableStateFlow: kotlinx.coroutines.flow.MutableStateFlow<*>,
      eventChannel: kotlinx.coroutines.channels.Channel<*>,
      savedStateMap: TaggedHolder
  ) = SalonDetailsViewModel(
      scope = scope,
      actionChannel = actionChannel as Yc.y_2<SalonDetailsAction>,
      stateFlow = mutableStateFlow as Zc.j0_2<SalonDetailsViewState>,
      delegates = savedStateMap,
      featureFlagManager = featureFlagManager,
      listPosition = id,
      eventChannel = eventChannel as Yc.k<SalonDetailsEvent>,
      salon = salon,
      salonTimeFormatTransformer = salonDetailsTransformer,
      formatter = salonTransformerHelper,
      source = source,
      analytics = analyticsService,
      dataLayer = dataLayer,
      networkMonitor = networkService,
  )
}
