/*
 * Declares two Retrofit GET calls for type-ahead lookup, one by place-name prefix and one by
 * postal-code prefix. Both send fixed headers stating no authentication and JSON content, and both
 * take the base URL as a header value on each call. The country list is a List, so Retrofit sends
 * one repeated country parameter for each element.
 */
package typeahead

import app.result.Result
import com.obrolio.android.model.network.typeahead.response.PostalCodesResponse
import com.obrolio.android.model.network.typeahead.response.TypeAheadResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

internal interface TypeAheadApi {

    @Headers(
        "Great-Clips-Auth-Type: None",
        "Content-Type: application/json",
    )
    /**
     * The timestamp string is sent in the query parameter whose name is a single underscore.
     */
    @GET("searchJSON")
    suspend fun search(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Query("name_startsWith") nameStartsWith: String,
        @Query("maxRows") maxRows: Int,
        @Query("searchlang") searchLang: String,
        @Query("orderby") orderBy: String,
        @Query("country") countryCodes: List<String>,
        @Query("featureClass") featureClass: String,
        @Query("username") username: String,
        @Query("_") timestamp: String,
    ): Result<TypeAheadResponse>

    @Headers(
        "Great-Clips-Auth-Type: None",
        "Content-Type: application/json",
    )
    @GET("postalCodeSearchJSON")
    suspend fun searchPostalCodes(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Query("postalcode_startsWith") postalCodeStartsWith: String,
        @Query("maxRows") maxRows: Int,
        @Query("country") countryCodes: List<String>,
        @Query("username") username: String,
        @Query("_") timestamp: String,
    ): Result<PostalCodesResponse>
}
