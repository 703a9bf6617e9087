/*
 * Declares the HTTP endpoints the app calls through Retrofit, with each method mapping to one path
 * and HTTP verb. Every method passes its base URL as a request header instead of a fixed host, and
 * every method sets an auth-type header that picks one of two schemes. All but two also declare a
 * JSON content type. The calls cover account and profile management, salon search and hours,
 * ready-next checks, app registration and small key-value settings. Every call returns a Result
 * wrapper, and all but one are suspend functions.
 */
package app.network

import app.result.Result
import com.obrolio.android.core.model.webservices.request.ProfileRequest
import com.obrolio.android.model.network.webservices.response.ProfileResponse
import com.obrolio.android.core.model.webservices.response.SalonHoursResponse
import com.obrolio.android.core.model.webservices.response.SalonSearchResponse
import com.obrolio.android.model.network.webservices.request.RequestPasswordResetRequest
import com.obrolio.android.model.network.webservices.response.RequestPasswordResetResponse
import com.obrolio.android.remote.datasource.service.webservices.model.request.CreateAccountRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.GiveFeedbackRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.LinkAccountRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.MaintenanceInfoRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.PointSearchRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.ReadyNextRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.RectSearchRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.SalonRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.TermSearchRequest
import com.obrolio.android.remote.datasource.service.webservices.model.request.UpdateRequest
import com.obrolio.android.remote.datasource.service.webservices.model.response.AssociateResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.Auth0CredentialsResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.DeleteAccountResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.EnsureResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.GiveFeedbackResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.HomeAnimationsResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.LinkableAccountResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.MaintenanceInfoResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.OpModsResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.ReadyNextResponse
import com.obrolio.android.remote.datasource.service.webservices.model.response.UpdateResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Internal, so only code in the same module can see or call these endpoints.
 */
internal interface WebServicesApi {

    /**
     * Takes only the base URL. It uses the account auth type and sends no content type because
     * there is no body.
     */
    @GET("cmp2/auth/linkable-account")
    @Headers("Great-Clips-Auth-Type: Auth0")
    suspend fun getLinkableAccount(@Header("Great-Clips-Base-Url") baseUrl: String): Result<LinkableAccountResponse>

    /**
     * Reads one key-value entry. The Connection: close header asks the server to close the
     * connection after replying rather than keep it for reuse.
     */
    @GET("customernotify/KeyValue/HomeScreenAnimations")
    @Headers(
        "Great-Clips-Auth-Type: WebServices",
        "Content-Type: application/json",
        "Connection: close"
    )
    /**
     * Shares the key-value path and headers with getRecommendedSdk, getRequiredSdk and
     * getKeyValue, but decodes into a response object rather than an Int.
     */
    suspend fun getHomeAnimations(@Header("Great-Clips-Base-Url") baseUrl: String): Result<HomeAnimationsResponse>

    /**
     * The salon number is sent as a query string parameter, not in the body.
     */
    @GET("gcProvider/v2/OpMods/GetOpMods")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun getOpMods(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Query("salonNumber") salonNumber: String,
    ): Result<OpModsResponse>

    /**
     * A POST whose body is the serialized request object. Retrofit's configured converter turns it
     * into JSON.
     */
    @POST("cmp2/maintenance/GetDeviceMaintenanceInformation")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun getMaintenanceInfo(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: MaintenanceInfoRequest,
    ): Result<MaintenanceInfoResponse>

    /**
     * Sent with the web-services auth type even though it carries user feedback.
     */
    @POST("cmp2/feedback/Create")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun giveFeedback(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: GiveFeedbackRequest,
    ): Result<GiveFeedbackResponse>

    /**
     * Returns Result of Unit, so any response body is not read into a model.
     */
    @POST("cmp2/auth/link")
    @Headers("Great-Clips-Auth-Type: Auth0", "Content-Type: application/json")
    suspend fun linkAccount(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: LinkAccountRequest,
    ): Result<Unit>

    /**
     * The response body is decoded as a bare Int.
     */
    @GET("customernotify/KeyValue/AndroidRecommendedSDK")
    @Headers(
        "Great-Clips-Auth-Type: WebServices",
        "Content-Type: application/json",
        "Connection: close"
    )
    /**
     * Pairs with getRequiredSdk, which reads the same kind of Int under a different key.
     */
    suspend fun getRecommendedSdk(@Header("Great-Clips-Base-Url") baseUrl: String): Result<Int>

    /**
     * FormUrlEncoded makes Retrofit send the three Field values as a form body and set that
     * content type itself. This is why no JSON content type is declared.
     */
    @FormUrlEncoded
    @POST("cmp2/auth/authenticate")
    @Headers("Great-Clips-Auth-Type: WebServices")
    suspend fun authenticate(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Field("password") password: String,
        @Field("username") username: String,
        @Field("type") type: String,
    ): Result<Auth0CredentialsResponse>

    /**
     * A general form of the fixed-key calls. The key is placed into the path, and Retrofit
     * URL-encodes it by default.
     */
    @GET("customernotify/KeyValue/{key}")
    @Headers(
        "Great-Clips-Auth-Type: WebServices",
        "Content-Type: application/json",
        "Connection: close"
    )
    suspend fun getKeyValue(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Path("key") key: String
    ): Result<Int>



    /**
     * Posts a ready-next request. RepositoryImpl reads the check-ins list from its response.
     */
    @POST("customernotify/WaitAlert")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun checkReadyNext(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: ReadyNextRequest,
    ): Result<ReadyNextResponse>

    /**
     * Point, term, salon and rect searches all return SalonSearchResponse, so one parser serves
     * every search style.
     */
    @POST("SalonSearchService/json/point")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun searchByPoint(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: PointSearchRequest,
    ): Result<SalonSearchResponse>

    // Blocking variant of associateDevice
    @GET("cmp2/profile/associate")
    @Headers("Great-Clips-Auth-Type: Auth0", "Content-Type: application/json")
    fun associateDeviceBlocking(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Query("deviceObject") deviceObject: Int,
    ): Result<AssociateResponse>

    /**
     * Same service and headers as searchByPoint; only the request body shape differs.
     */
    @POST("SalonSearchService/json/term")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun searchByTerm(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: TermSearchRequest,
    ): Result<SalonSearchResponse>

    /**
     * Uses the account auth type, with no parameters beyond the base URL.
     */
    @GET("cmp2/profile/get")
    @Headers("Great-Clips-Auth-Type: Auth0", "Content-Type: application/json")
    suspend fun getProfile(@Header("Great-Clips-Base-Url") baseUrl: String): Result<ProfileResponse>

    /**
     * Like getOpMods, it identifies the salon by a salonNumber query parameter.
     */
    @GET("gcProvider/v2/salonhours/GetSalonHours_Upcoming")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun getSalonHours(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Query("salonNumber") salonNumber: String,
    ): Result<SalonHoursResponse>

    /**
     * Same key-value path style as getRecommendedSdk, decoded as an Int.
     */
    @GET("customernotify/KeyValue/AndroidRequiredSDK")
    @Headers(
        "Great-Clips-Auth-Type: WebServices",
        "Content-Type: application/json",
        "Connection: close"
    )
    suspend fun getRequiredSdk(@Header("Great-Clips-Base-Url") baseUrl: String): Result<Int>

    /**
     * Has a non-suspending twin above with the same path, headers and query. Keep the two in step
     * if the endpoint changes.
     */
    @GET("cmp2/profile/associate")
    @Headers("Great-Clips-Auth-Type: Auth0", "Content-Type: application/json")
    suspend fun associateDevice(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Query("deviceObject") deviceObject: Int,
    ): Result<AssociateResponse>

    /**
     * Returns the same ProfileResponse type as getProfile and createAccount, so callers can treat
     * the result as a fresh profile.
     */
    @POST("cmp2/profile/update")
    @Headers("Great-Clips-Auth-Type: Auth0", "Content-Type: application/json")
    suspend fun updateProfile(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: ProfileRequest,
    ): Result<ProfileResponse>

    /**
     * Asks for a password-reset e-mail; IsValid is false when no account uses the address.
     */
    @POST("cmp2/auth/reset-password")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun requestPasswordReset(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: RequestPasswordResetRequest,
    ): Result<RequestPasswordResetResponse>

    /**
     * A DELETE with no body; only the headers identify the request.
     */
    @DELETE("cmp2/profile/delete")
    @Headers("Great-Clips-Auth-Type: Auth0", "Content-Type: application/json")
    suspend fun deleteAccount(@Header("Great-Clips-Base-Url") baseUrl: String): Result<DeleteAccountResponse>

    /**
     * Looks up salons through the search service with a SalonRequest body.
     */
    @POST("SalonSearchService/json/salon")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun searchBySalon(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: SalonRequest,
    ): Result<SalonSearchResponse>

    /**
     * A GET with no parameters beyond the base URL, under the web-services auth type.
     */
    @GET("cmp2/application/ensure")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun ensureApplication(@Header("Great-Clips-Base-Url") baseUrl: String): Result<EnsureResponse>

    /**
     * Posts an UpdateRequest to the application path used by ensureApplication.
     */
    @POST("cmp2/application/update")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun updateApplication(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: UpdateRequest,
    ): Result<UpdateResponse>

    /**
     * Creating an account uses the account auth type and returns a ProfileResponse.
     */
    @POST("cmp2/profile/create")
    @Headers("Great-Clips-Auth-Type: Auth0", "Content-Type: application/json")
    suspend fun createAccount(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: CreateAccountRequest,
    ): Result<ProfileResponse>

    /**
     * The fourth search style, which takes a rectangle request body.
     */
    @POST("SalonSearchService/json/rect")
    @Headers("Great-Clips-Auth-Type: WebServices", "Content-Type: application/json")
    suspend fun searchByRect(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: RectSearchRequest,
    ): Result<SalonSearchResponse>

}
