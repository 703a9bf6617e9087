/*
 * Salon message asking to show the search map from a given source.
 */
package app.checkin8

import com.obrolio.android.core.model.analytics.SearchSource

internal data class ShowSearchMap(val source: SearchSource) : SalonMessage()
