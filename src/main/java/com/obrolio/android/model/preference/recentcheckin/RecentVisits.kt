/*
 * Wraps a list of RecentlyVisited entries so the whole list serializes as one object.
 */
package com.obrolio.android.model.preference.recentcheckin

import kotlinx.serialization.Serializable

@Serializable
data class RecentVisits(val recentlyVisited: List<RecentlyVisited>)
