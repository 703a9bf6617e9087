package com.obrolio.android.core.model.signin

import androidx.annotation.Keep
import signin.SignInStatusBase
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; the throwable is written as a Serializable.
 */
@Keep
@Parcelize
data class SignInStatusFailureGetCredentials(val throwable: Throwable) : SignInStatusBase() {
    // Reports the short type name rather than the full class name.
    override fun toString(): String = "GetCredentials(throwable=$throwable)"
}
