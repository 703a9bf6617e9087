/*
 * Declares the Retrofit POST calls to the Styleware service: wait times for a batch of stores,
 * plus cancel, status and initial check-in for one visit. None of the paths carries a host. Each
 * call instead takes the base URL as the Great-Clips-Base-Url header and sends the same three
 * fixed headers with a JSON body. Every call returns its response type wrapped in Result.
 */
package app.checkin4

import app.result.Result
import com.obrolio.android.core.model.styleware.request.CheckInRequest
import com.obrolio.android.core.model.styleware.request.InitialCheckInRequest
import com.obrolio.android.core.model.styleware.request.WaitTimeRequest
import com.obrolio.android.core.model.styleware.response.CheckInResponse
import com.obrolio.android.core.model.styleware.response.WaitTimeResultResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface StylewareApi {
    @POST("api/store/waitTime")
    @Headers(
        "Great-Clips-Auth-Type: Styleware",
        "Content-Type: application/json",
        "Signature: Styleware"
    )
    /**
     * Sends one WaitTimeRequest per store in a single request body.
     */
    suspend fun fetchWaitTimes(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body storeNumbers: List<WaitTimeRequest>
    ): Result<WaitTimeResultResponse>

    @POST("api/customer/cancel")
    @Headers(
        "Great-Clips-Auth-Type: Styleware",
        "Content-Type: application/json",
        "Signature: Styleware"
    )
    suspend fun cancelCheckIn(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: CheckInRequest
    ): Result<CheckInResponse>

    @POST("api/customer/status")
    @Headers(
        "Great-Clips-Auth-Type: Styleware",
        "Content-Type: application/json",
        "Signature: Styleware"
    )
    /**
     * Takes the same CheckInRequest body as cancelCheckIn; only the path differs.
     */
    suspend fun fetchCheckInStatus(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: CheckInRequest
    ): Result<CheckInResponse>

    @POST("api/customer/checkIn")
    @Headers(
        "Great-Clips-Auth-Type: Styleware",
        "Content-Type: application/json",
        "Signature: Styleware"
    )
    /**
     * InitialCheckInRequest, unlike CheckInRequest, has no id or ipAddress field and carries a
     * profileId.
     */
    suspend fun checkIn(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Body request: InitialCheckInRequest
    ): Result<CheckInResponse>
}
