/*
 * Names three kinds of urgent banner, kept from shrinking by @Keep.
 */
package com.obrolio.android.model.home

import androidx.annotation.Keep

@Keep
enum class UrgentBannerType {
    CHECK_IN_STATUS_UNAVAILABLE,
    SYSTEMS_DOWN,
    WAIT_TIMES_UNAVAILABLE,
}
