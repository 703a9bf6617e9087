/*
 * Starts a browser-based Auth0 login using the authorization-code flow with PKCE, and suspends
 * until it finishes. invoke merges default, caller and connection parameters, derives the callback
 * URI from the account domain and package name, and adds the code challenge, state and nonce. It
 * then builds the authorize URL, stores the prepared builder object in the static z3.i_2.b slot,
 * and starts AuthenticationActivity with that URL. The coroutine resumes only through
 * LoginCallback, which holds the continuation; afterwards the launch's entry in
 * authManager.pendingLaunches is removed.
 */
package app.credentials

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.URLUtil
import app.auth.result.AuthOutcome
import app.auth.service.Auth0AuthenticationType
import callbacks.LoginCallback
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthenticationActivity
import com.obrolio.android.R
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import kotlinx.coroutines.CoroutineScope
import util.normalizeScope
import java.security.SecureRandom
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

/**
 * As a suspend function type taking a CoroutineScope, an instance can be passed directly wherever
 * such a block is expected.
 */
class BrowserLoginLaunch(
    private val authManager: AuthManager,
    private val context: f2.A_2,
    private val authType: Auth0AuthenticationType,
    private val parameters: Map<*, *>,
    private val launchData: LoginBrowserLaunchData,
) : suspend (CoroutineScope) -> AuthOutcome {

    override suspend fun invoke(
        scope: CoroutineScope,
    ): AuthOutcome {
        val result: AuthOutcome =
            suspendCoroutine { continuation ->
                val account = authManager.auth0
                val headers: MutableMap<String?, String?> = LinkedHashMap()
                val authenticationParameters: MutableMap<String?, String?> = LinkedHashMap()
                val builder = z3.b_2()
                val options = z3.f_2(builder)
                val scheme = context.getString(R.string.com_auth0_scheme)
                // Only a warning: a mixed-case scheme is still used as given for the callback URI
                // below.
                if (scheme != scheme.lowercase(Locale.ROOT)) {
                    Log.w(
                        z3.i_2.a,
                        "Please provide the scheme in lowercase and make sure it's the same configured in the intent filter. Android expects the scheme to be lowercase."
                    )
                }
                // Set before the caller's entries, so a caller-supplied scope replaces this
                // default. Null values are skipped, and keys are cast to String?, so a non-String
                // key fails here.
                authenticationParameters["scope"] = "openid profile email offline_access"
                parameters.forEach { (key, value) ->
                    if (value != null) {
                        authenticationParameters[key as String?] = value.toString()
                    }
                }
                val connection = authType.connection
                // Written after the caller's parameters, so authType.connection always wins over
                // any connection the caller passed.
                authenticationParameters["connection"] = connection
                val callback = LoginCallback(continuation, 5, authManager)
                // The slot is cleared first and receives wab only once setup succeeds, so an early
                // return for a missing browser leaves it null.
                z3.i_2.b = null
                val browserPackage = options.a(context.packageManager)
                // With no compatible browser, the error goes to callback.j and nothing is
                // launched. Resumption is then up to LoginCallback, which holds the continuation.
                if (browserPackage == null) {
                    callback.j(
                        AuthenticationException(
                            "a0.browser_not_available",
                            "No compatible Browser application is installed."
                        )
                    )
                    return@suspendCoroutine
                }
                // Create builder object with base values
                val wab = d_2()
                wab.a = callback
                wab.d = HashMap<String?, String?>()
                // toMutableMap copies into a LinkedHashMap. Later additions do not touch
                // authenticationParameters, the cast to LinkedHashMap further down holds, and
                // insertion order becomes the query-parameter order of the authorize URL.
                val managerParameters = authenticationParameters.toMutableMap()
                wab.c = managerParameters
                managerParameters["response_type"] = "code"
                wab.i = w3.a_2(account)
                wab.e = options

                // Add extra headers and values
                val managerHeaders = wab.d as HashMap<String?, String?>
                managerHeaders.putAll(headers)
                wab.u = null

                val apiClient = wab.i as w3.a_2
                // TextUtils.isEmpty(null) is true, so this always takes apiClient.a.b.toString().
                wab.b =
                    if (TextUtils.isEmpty(null)) apiClient.a.b.toString() else null

                // Move to pending state
                z3.i_2.b = wab

                val packageName = context.applicationContext.packageName

                // Setup domain
                val domain = account.b
                val domainString = domain.toString()

                // Setup callback
                var redirectUri: String? = null
                if (!URLUtil.isValidUrl(domainString)) {
                    Log.e(
                        "c",
                        "The Domain is invalid and the Callback URI will not be set. You used: $domainString"
                    )
                } else {
                    val callbackUri = Uri.parse(domainString).buildUpon()
                        .scheme(scheme)
                        .appendPath("android")
                        .appendPath(packageName)
                        .appendPath("callback")
                        .build()
                    Log.v("c", "The Callback URI is: $callbackUri")
                    redirectUri = callbackUri.toString()
                }
                val callbackUrl = redirectUri!!

                val baseValues = wab.c as LinkedHashMap<String?, String?>

                // Cleanup parameters
                if (baseValues.containsKey("scope")) {
                    // Scope is always present here because the default was set above. The value
                    // sent is therefore the normalizeScope result of either the default or the
                    // caller's scope.
                    baseValues["scope"] =
                        normalizeScope(baseValues.getValue("scope"))
                } else {
                    baseValues["scope"] = "openid profile email"
                }

                // wab.u was set to null above, so a new x3.a_2 is always built here from the API
                // client, callback URL and headers. Its d field supplies the code challenge.
                if (wab.u == null) {
                    wab.u = x3.a_2(apiClient, callbackUrl, managerHeaders)
                }
                val pkce = (wab.u as x3.a_2?)!!

                // Setup specific parameters for PKCE case
                val builderCodeChallenge = pkce.d as String
                baseValues["code_challenge"] = builderCodeChallenge
                // S256 tells the server the challenge is SHA-256 based, so the matching verifier
                // must be presented when the code is exchanged.
                baseValues["code_challenge_method"] = "S256"
                Log.v("d", "Using PKCE authentication flow")

                // These fixed values overwrite any caller entries with the same keys, while each
                // key keeps its earlier position in the map.
                baseValues["auth0Client"] = account.c.b
                baseValues["client_id"] = account.a
                baseValues["redirect_uri"] = callbackUrl

                // Use the given state and nonce, or generate random ones
                var state = baseValues["state"]
                // A caller-supplied state or nonce is kept. Otherwise 32 random bytes are encoded
                // URL-safe without padding or line breaks, giving a 43-character value.
                if (state == null) {
                    val random = SecureRandom()
                    val bytes = ByteArray(32)
                    random.nextBytes(bytes)
                    state = Base64.encodeToString(
                        bytes,
                        Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING
                    )
                }
                var nonce = baseValues["nonce"]
                if (nonce == null) {
                    val random = SecureRandom()
                    val bytes = ByteArray(32)
                    random.nextBytes(bytes)
                    nonce = Base64.encodeToString(
                        bytes,
                        Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING
                    )
                }
                baseValues["state"] = state
                baseValues["nonce"] = nonce

                // Prepare the authorize URI
                val urlBuilder = domain!!.newBuilder()
                urlBuilder.addPathSegment("authorize")
                val uriBuilder = Uri.parse(urlBuilder.build().toString()).buildUpon()
                for ((key, value) in baseValues) {
                    uriBuilder.appendQueryParameter(key, value)
                }
                val authorizeUrl = uriBuilder.build()
                Log.d("d", "Using the following Authorize URI: $authorizeUrl")

                val ctOptions = wab.e as z3.f_2
                val authIntent =
                    Intent(context, AuthenticationActivity::class.java)
                // The authorize URI and custom-tab options travel as intent extras, and launching
                // as a trusted web activity is turned off.
                authIntent.putExtra(
                    "com.auth0.android.EXTRA_AUTHORIZE_URI",
                    authorizeUrl
                )
                authIntent.putExtra("com.auth0.android.EXTRA_LAUNCH_AS_TWA", false)
                authIntent.putExtra(
                    "com.auth0.android.EXTRA_CT_OPTIONS",
                    ctOptions
                )
                // CLEAR_TOP brings an existing AuthenticationActivity in the task forward and
                // finishes the activities above it, instead of stacking another one.
                authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // Launch the activity
                context.startActivity(authIntent)
            }
        // Runs only after the continuation resumes. Because LoginBrowserLaunchData compares by
        // content, this removes the entry for any launch with an equal type and params.
        authManager.pendingLaunches.remove(launchData)
        return result
    }
}
