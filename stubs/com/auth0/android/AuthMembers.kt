// Auth0 stand-in: the minified members of Credentials (g the user) and UserProfile (a email, b family name, c extra info, d given name) the lowered code reads.
package com.auth0.android

import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile

fun Credentials.g(): UserProfile = user
val UserProfile.a: String? get() = email
val UserProfile.b: String? get() = familyName
val UserProfile.c: Map<String, Any> get() = getExtraInfo()
val UserProfile.d: String? get() = givenName
