/*
 * Maps each check-in stage to a label; NOT_RESPONDING carries "Unknown".
 */
package com.obrolio.android.core.model.analytics

import androidx.annotation.Keep

@Keep
internal enum class CheckInStage(val value: String) {
    ARRIVAL("Arrival"),
    HAIRCUT("Haircut"),
    IN_LINE("In Line"),
    NOT_RESPONDING("Unknown");
}
