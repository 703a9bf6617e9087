/*
 * Label-free set of three check-in states, matching three CheckInStage entries by name.
 */
package com.obrolio.android.model.home

import androidx.annotation.Keep

@Keep
enum class CheckInStatusType {
    ARRIVAL,
    HAIRCUT,
    IN_LINE
}
