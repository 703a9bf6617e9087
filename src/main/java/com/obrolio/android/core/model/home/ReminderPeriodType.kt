/*
 * Pairs each reminder period unit with a default selection count.
 */
package com.obrolio.android.core.model.home

import androidx.annotation.Keep

@Keep
enum class ReminderPeriodType(val defaultSelection: Int) {
    /**
     * WEEK defaults to 3, while DAY and MINUTE default to 1.
     */
    DAY(1),
    MINUTE(1),
    WEEK(3)
}
