// Stand-in for the minified Auth0 web-sign-in state (z3.i_2): the log tag (a), the pending sign-in (b), and resume, which ends it with the page's redirect back to the app.
package z3

import android.net.Uri
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2

object i_2 {
    @JvmField
    val a: String = "WebAuthProvider"

    @JvmField
    var b: Any? = null

    /**
     * Ends the pending sign-in with the sign-in page's redirect ([redirect] null: the page was
     * closed): a code with the state sent is exchanged for credentials; anything else fails it.
     * False when no sign-in is pending.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resume(redirect: Uri?): Boolean {
        val pending = b as? d_2 ?: return false
        b = null
        val callback = pending.a as Callback<Credentials, AuthenticationException>
        val error = redirect?.getQueryParameter("error")
        when {
            redirect == null -> callback.onFailure(AuthenticationException("a0.authentication_canceled", "The user closed the browser app and the authentication was canceled."))
            error != null -> callback.onFailure(AuthenticationException(error, redirect.getQueryParameter("error_description") ?: error))
            redirect.getQueryParameter("state") != (pending.c as Map<*, *>)["state"] ->
                callback.onFailure(AuthenticationException("access_denied", "The received state is invalid. Try again."))
            else -> (pending.u as x3.a_2).getToken(redirect.getQueryParameter("code").orEmpty(), callback)
        }
        return true
    }
}
