/*
 * Four sign-in types, each flagged by whether it is contextual and whether it signs up.
 */
package com.obrolio.android.core.model.signin

import androidx.annotation.Keep

@Keep
enum class SignInType(val isContextual: Boolean, val isSigningUp: Boolean) {
    CONTEXTUAL_SIGN_IN(true, false),
    CONTEXTUAL_SIGN_UP(true, true),
    SIGN_IN(false, false),
    SIGN_UP(false, true)
}
