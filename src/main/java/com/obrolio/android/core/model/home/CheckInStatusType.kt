/*
 * Enumerates three check-in status kinds, kept from code shrinking by @Keep.
 */
package com.obrolio.android.core.model.home

import androidx.annotation.Keep

@Keep
enum class CheckInStatusType {
    ARRIVAL,
    HAIRCUT,
    IN_LINE
}
