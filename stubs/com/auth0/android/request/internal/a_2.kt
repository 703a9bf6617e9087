// Stand-in for the minified Auth0 thread switcher (request.internal.a_2): runs work on the real SDK's background thread.
package com.auth0.android.request.internal

class a_2 {
    fun a(runnable: Runnable) = CommonThreadSwitcher.getInstance().backgroundThread(runnable)
}
