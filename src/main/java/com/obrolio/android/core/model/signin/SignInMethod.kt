/*
 * Enumerates three sign-in methods, kept by name through shrinking via @Keep.
 */
package com.obrolio.android.core.model.signin

import androidx.annotation.Keep

@Keep
enum class SignInMethod { APPLE, EMAIL, GOOGLE }
