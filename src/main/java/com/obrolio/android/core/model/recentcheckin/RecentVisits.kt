/*
 * Wraps the list of recently visited salons as one serializable object.
 */
package com.obrolio.android.core.model.recentcheckin

import kotlinx.serialization.Serializable

@Serializable
data class RecentVisits(
    val recentlyVisited: List<RecentlyVisited>
)
