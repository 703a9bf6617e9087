// Stand-in for the minified Crashlytics settings (x6.a_2): the SDK's Settings; c is the expiry time.
package x6

typealias a_2 = com.google.firebase.crashlytics.internal.settings.Settings

val a_2.c: Long
    get() = expiresAtMillis
