/*
 * Check-in stages, each paired with the text label it reports.
 */
package com.obrolio.android.model.analytics

import androidx.annotation.Keep

@Keep
enum class CheckInStage(val value: String) {
    ARRIVAL("Arrival"),
    HAIRCUT("Haircut"),
    IN_LINE("In Line"),
    NOT_RESPONDING("Unknown")
}
