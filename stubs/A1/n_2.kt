// Stand-in for the minified merged runnable (A1.n_2); kind 11 runs a sign-in request and hands its outcome to the callback.
package A1

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials

class n_2(private val first: Any?, private val kind: Int, private val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            11 -> {
                val request = (first as w3.a_2.RenewRequest).request
                val callback = second as Callback<Credentials, AuthenticationException>
                val credentials = try {
                    request.execute()
                } catch (error: AuthenticationException) {
                    callback.onFailure(error)
                    return
                }
                callback.onSuccess(credentials)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
