/*
 * Sends requests through OkHttp clients whose last interceptor records what it receives and
 * answers 200 with an empty JSON object. Each test therefore sees exactly what
 * BaseUrlAndCallInterceptor or AuthHeaderInterceptor passed on, with no network. The two header
 * names are read by reflection from the annotations on CheetahApi.requestAccessToken, so the tests
 * follow whatever names the API declares. The token state and the authentication service are
 * in-memory objects with one distinct token per auth type, so each Authorization value can be
 * traced to its source.
 */
package app.network

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.auth.action.SignInAction
import app.auth.metadata.Auth0Metadata
import app.auth.result.AuthResult
import app.auth.service.Auth0AuthenticationType
import app.auth.service.AuthenticationService
import app.network.interceptor.AuthHeaderInterceptor
import app.network.interceptor.BaseUrlAndCallInterceptor
import app.result.Result
import app.result.Success
import app.taldavia.CheetahApi
import auth.token.TokenResult
import auth.token.TokenValid
import com.obrolio.android.core.model.preferences.profile.LegacyUserProfile
import com.obrolio.android.core.model.preferences.profile.UserProfile
import com.obrolio.android.core.model.preferences.token.CheetahDiskTokenData
import com.obrolio.android.core.model.preferences.token.TempRefreshTokenData
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.model.signin.SignInStatus
import com.obrolio.android.model.preference.dts.DtsDiskTokenData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.Header
import retrofit2.http.Headers
import preferences.SettingsState

/** The interceptors read the base URL and the auth type from each call's own headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterceptorHeadersTest {
    /**
     * Every request that reaches the recorder is appended; send reads only the newest entry, so
     * earlier ones never affect a result.
     */
    private val seen = mutableListOf<Request>()

    // The two per-call header names, as the services' APIs declare them.
    private val tokenCall = CheetahApi::class.java.declaredMethods.first { it.name == "requestAccessToken" }
    private val authTypeHeader = tokenCall.getAnnotation(Headers::class.java)!!.value.single().substringBefore(':')
    private val baseUrlHeader = (tokenCall.parameterAnnotations[0].single() as Header).value

    /**
     * The interceptors under test run first, in the order given. The recorder comes last and never
     * calls proceed, so nothing leaves the process.
     */
    private fun send(request: Request, vararg interceptors: Interceptor): Request {
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor { chain ->
                seen += chain.request()
                // A built response needs the request, protocol, code and message; the body gives
                // close something to release.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }.build()
        // An exception thrown inside an interceptor surfaces here from execute, which is what the
        // assertThrows checks rely on.
        client.newCall(request).execute().close()
        return seen.last()
    }

    /**
     * The Cheetah and DTS tokens differ so a test can tell which source filled the Authorization
     * header.
     */
    private val tokens = object : SettingsState(
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE),
        Json,
    ) {
        override var airshipUserId: String? = null
        override var cheetahTokenData: CheetahDiskTokenData? = CheetahDiskTokenData("cheetah-token", 3600, "Bearer")
        override var dtsTokenData: DtsDiskTokenData? = DtsDiskTokenData("dts-token", "Bearer")
        override var legacyUserProfile: LegacyUserProfile? = null
        override var previousTempRefreshTokenData: TempRefreshTokenData? = null
        override var userProfile: UserProfile? = null
    }

    /**
     * authenticate always succeeds with one fixed token. The sign-in members return empty or unit
     * results, and signInWithBrowser throws; none of these tests reach them.
     */
    private val auth0 = object : AuthenticationService {
        override var userProfile: Auth0Metadata? = null
        override var provider: SignInMethod? = null
        override val signInStatus = MutableStateFlow<SignInStatus>(SignInStatus.SignedOut)
        override val coroutineScope = kotlinx.coroutines.MainScope()
        override fun authenticate(): Result<TokenResult> = Success(TokenValid("auth0-token"))
        override fun resetSession() = Unit
        override fun signOut() = Unit
        override suspend fun sendPasswordlessEmail(email: String, emailMessages: Boolean, firstName: String, lastName: String, phoneNumber: String): Result<*> = Success(Unit)
        override fun signInFlow(context: f2.A_2, authType: Auth0AuthenticationType): Flow<Any> = emptyFlow()
        override suspend fun signInWithBrowser(context: f2.A_2, authType: Auth0AuthenticationType, action: SignInAction): AuthResult = throw UnsupportedOperationException()
        override suspend fun exchangeCodeForCredentials(code: String, codeVerifier: String): Result<*> = Success(Unit)
    }

    /**
     * Every request targets the same path, so only the headers vary between cases.
     */
    private fun call(vararg headers: Pair<String, String>) = Request.Builder().url("https://www.example.com/api/store/waitTime")
        .apply { headers.forEach { (name, value) -> header(name, value) } }.build()

    @Test
    fun baseUrlHeaderReplacesTheDefaultUrlAndIsDropped() {
        // The request's path is appended to the base taken from the header, and the header itself
        // is removed before sending.
        val sent = send(call(baseUrlHeader to "http://localhost:1234/styleware/"), BaseUrlAndCallInterceptor(0))
        assertEquals("http://localhost:1234/styleware/api/store/waitTime", sent.url.toString())
        assertNull(sent.header(baseUrlHeader))
        // Without the header the default URL may not go out.
        assertThrows(IllegalArgumentException::class.java) { send(call(), BaseUrlAndCallInterceptor(0)) }
    }

    @Test
    fun authTypeHeaderChoosesTheAuthorizationAndIsDropped() {
        // The Lazy wraps the in-memory service, whose token only the Auth0 case uses.
        val interceptor = AuthHeaderInterceptor(dagger.Lazy { auth0 }, tokens)
        // WebServices takes the DTS token, Cheetah the Cheetah token and Auth0 the token from
        // authenticate, each sent as "Bearer " plus the token.
        assertEquals("Bearer dts-token", send(call(authTypeHeader to "WebServices"), interceptor).header("Authorization"))
        assertEquals("Bearer cheetah-token", send(call(authTypeHeader to "Cheetah"), interceptor).header("Authorization"))
        assertEquals("Bearer auth0-token", send(call(authTypeHeader to "Auth0"), interceptor).header("Authorization"))
        // Styleware adds no Authorization, yet the auth-type header is still removed.
        val plain = send(call(authTypeHeader to "Styleware"), interceptor)
        assertNull(plain.header("Authorization"))
        assertNull(plain.header(authTypeHeader))
        // A call without the auth-type header fails with IllegalStateException, whereas a missing
        // base-URL header gives IllegalArgumentException.
        assertThrows(IllegalStateException::class.java) { send(call(), interceptor) }
    }
}
