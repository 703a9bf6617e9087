/*
 * Reminder units, each with a default selection: 1 for DAY and MINUTE, 3 for WEEK.
 */
package com.obrolio.android.model.home

import androidx.annotation.Keep

@Keep
enum class ReminderPeriodType(val defaultSelection: Int) {
    DAY(1),
    MINUTE(1),
    WEEK(3)
}
