/*
 * Decodes one maintenance message: its text, an AppLocked flag, and the visible start and end
 * dates, which stay unparsed strings.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MaintenanceInfoResponseMessage(
    @SerialName("Message")
    val message: String,
    @SerialName("AppLocked")
    val appLocked: Boolean,
    @SerialName("VisibleStartDate")
    val startDate: String,
    @SerialName("VisibleEndDate")
    val endDate: String,
)
