/*
 * Records a visited salon's number, name and visit date.
 */
package com.obrolio.android.core.model.recentcheckin

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class RecentlyVisited(val salonNumber: String, val salonName: String, @Contextual val date: LocalDate)
