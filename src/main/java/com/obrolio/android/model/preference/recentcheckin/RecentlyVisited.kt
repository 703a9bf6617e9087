/*
 * Records a salon number, salon name and date as one serializable entry.
 */
package com.obrolio.android.model.preference.recentcheckin

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class RecentlyVisited(
    val salonNumber: String,
    val salonName: String,
    @Contextual val date: LocalDate,
)
