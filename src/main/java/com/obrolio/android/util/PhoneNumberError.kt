/*
 * Enumerates phone number error cases, with NONE marking the absence of one.
 */
package com.obrolio.android.util

import kotlinx.serialization.Serializable

@Serializable
enum class PhoneNumberError {
    BLANK,
    INVALID_FIRST_DIGIT,
    INVALID_PHONE_NUMBER,
    NONE
}
