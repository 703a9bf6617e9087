/*
 * Pairs each sign-in flow with two flags: whether it is contextual and whether it creates a new
 * account.
 */
package com.obrolio.android.model.account

import androidx.annotation.Keep

@Keep
enum class SignInType(val isContextual: Boolean, val isSigningUp: Boolean) {
    CONTEXTUAL_SIGN_IN(isContextual = true, isSigningUp = false),
    CONTEXTUAL_SIGN_UP(isContextual = true, isSigningUp = true),
    SIGN_IN(isContextual = false, isSigningUp = false),
    SIGN_UP(isContextual = false, isSigningUp = true)
}
