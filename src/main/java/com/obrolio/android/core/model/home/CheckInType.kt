/*
 * Enumerates three check-in types, kept from code shrinking by @Keep.
 */
package com.obrolio.android.core.model.home

import androidx.annotation.Keep

@Keep
enum class CheckInType {
    ONLINE_CHECK_IN,
    SELF_CHECK_IN,
    WALK_IN_CHECK_IN
}
