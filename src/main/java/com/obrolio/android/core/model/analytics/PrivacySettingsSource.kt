/*
 * Labels the places privacy settings are reached from; every label is non-null.
 */
package com.obrolio.android.core.model.analytics

import androidx.annotation.Keep

@Keep
public enum class PrivacySettingsSource(public val value: String) {
    ACCOUNT("Account"),
    CONTEXTUAL_SIGN_UP("Contextual Sign Up"),
    SIGN_UP("Sign Up"),
}
