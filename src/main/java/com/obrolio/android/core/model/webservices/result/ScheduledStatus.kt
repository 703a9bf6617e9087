/*
 * Status holding an isClosedToday flag. Its toString prints "Closed(isClosedToday=…)" rather than
 * the class name.
 */
package com.obrolio.android.core.model.webservices.result

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduledStatus(
    val isClosedToday: Boolean
) : SalonStatus() {
    override fun toString() = "Closed(isClosedToday=$isClosedToday)"
}
