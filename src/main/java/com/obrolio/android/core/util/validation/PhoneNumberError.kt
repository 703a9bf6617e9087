/*
 * Serializable enum listing phone number validation outcomes, including NONE.
 */
package com.obrolio.android.core.util.validation

import kotlinx.serialization.Serializable

@Serializable
enum class PhoneNumberError {
  BLANK,
  INVALID_FIRST_DIGIT,
  INVALID_PHONE_NUMBER,
  NONE,
}
