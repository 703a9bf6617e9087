package app.credentials

import android.net.Uri
import android.os.Looper
import backend.AuthRoutes
import backend.LocalBackend
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A browser sign-in without a browser: the sign-in page of the local back-end gives a code, the
 * pending sign-in resumes with it and exchanges it (PKCE) for credentials whose id token carries
 * the user, and its refresh token renews them; a wrong password ends it with an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowserSignInStandInTest {
    private val backend = LocalBackend.start(0)
    private val auth0 = v3.a_2("obrolio-android", "localhost:${backend.port()}/auth/")

    @After
    fun stop() = backend.stop()

    /** Starts a pending sign-in as BrowserLoginLaunch does, signs in at the page, resumes; the outcome. */
    private fun signIn(email: String, password: String): Any? {
        var outcome: Any? = null
        val redirectUri = "obrolio://localhost/android/test/callback"
        val pkce = x3.a_2(w3.a_2(auth0), redirectUri, emptyMap())
        z3.i_2.b = d_2().apply {
            a = object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) { outcome = result }
                override fun onFailure(error: AuthenticationException) { outcome = error }
            }
            c = linkedMapOf("state" to "s-1")
            u = pkce
        }
        val page = auth0.b.newBuilder().addPathSegment("authorize")
            .addQueryParameter("redirect_uri", redirectUri)
            .addQueryParameter("state", "s-1")
            .addQueryParameter("code_challenge", pkce.d)
            .build()
        val back = AuthRoutes.signInAt(page.toString(), email, password)
        assertTrue(z3.i_2.resume(Uri.parse(back)))
        val until = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome
    }

    @Test
    fun theRightPasswordGivesCredentialsForTheAccount() {
        val credentials = signIn("pat.example@example.com", "Haircut#2024") as Credentials
        assertEquals("pat.example@example.com", credentials.user.email)
        assertEquals("Pat", credentials.user.givenName)
        assertEquals("auth0|pat.example@example.com", credentials.user.getExtraInfo()["sub"])
        assertEquals(false, credentials.user.getExtraInfo()["profile_complete"])
        // The refresh token renews them, as AuthManager.renewCredentials does.
        val renewed = w3.a_2(auth0).a(credentials.refreshToken!!).request.execute()
        assertEquals("auth0|pat.example@example.com", renewed.user.getExtraInfo()["sub"])
    }

    @Test
    fun aWrongPasswordEndsTheSignInWithAnError() {
        val error = signIn("pat.example@example.com", "not-it") as AuthenticationException
        assertEquals("access_denied", error.getCode())
    }
}
