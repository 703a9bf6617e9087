/*
 * Lists the three providers a user can sign in with.
 */
package com.obrolio.android.model.account

import androidx.annotation.Keep

@Keep
enum class SignInMethod {
    APPLE,
    EMAIL,
    GOOGLE
}
