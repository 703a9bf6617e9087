/*
 * Declares the Retrofit calls for two POST endpoints on the Cheetah service. Each call sends the
 * base URL as a request header instead of taking it from a fixed address. postOptIn suspends and
 * sends a JSON body. requestAccessToken is not a suspend call and sends form-encoded username,
 * password and grant_type fields. Both return the app's Result wrapper, not a Retrofit Call.
 */
package app.taldavia

import app.result.Result
import com.obrolio.android.core.model.cheetah.request.TaldaviaOptInRequest
import com.obrolio.android.core.model.cheetah.response.CheetahAccessTokenResponse
import com.obrolio.android.core.model.cheetah.response.TaldaviaOptInResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface CheetahApi {
    @Headers(
        "Great-Clips-Auth-Type: Cheetah",
        "Content-Type: application/json",
    )
    /**
     * Both paths are relative, so Retrofit resolves them against its configured base URL.
     */
    @POST(URL.RECIPIENT)
    suspend fun postOptIn(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: TaldaviaOptInRequest,
    ): Result<TaldaviaOptInResponse>

    /**
     * Sends the three fields as an application/x-www-form-urlencoded body, named by the companion
     * constants.
     */
    @FormUrlEncoded
    @Headers(
        "Great-Clips-Auth-Type: Cheetah",
    )
    @POST(URL.CHEETAH_TOKEN)
    fun requestAccessToken(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Field(PARAM_USERNAME) username: String,
        @Field(PARAM_PASSWORD) password: String,
        @Field(PARAM_GRANT_TYPE) grantType: String,
    ): Result<CheetahAccessTokenResponse>

    private object URL {
        const val RECIPIENT = "api/Recipients"
        const val CHEETAH_TOKEN = "authorization/oAuth2/Token"
    }

    companion object {
        private const val PARAM_USERNAME = "username"
        private const val PARAM_PASSWORD = "password"
        private const val PARAM_GRANT_TYPE = "grant_type"
    }
}
