/*
 * Maps each privacy settings source to a non-null string value.
 */
package com.obrolio.android.model.analytics

import androidx.annotation.Keep

@Keep
enum class PrivacySettingsSource(val value: String) {
    ACCOUNT("Account"),
    CONTEXTUAL_SIGN_UP("Contextual Sign Up"),
    SIGN_UP("Sign Up"),
}
