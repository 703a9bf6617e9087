package typeahead

import Id.Header
import Id.Headers
import Id.Query
import Id.o_2
import app.result.Result
import com.obrolio.android.core.model.typeahead.response.PostalCodesResponse
import com.obrolio.android.core.model.typeahead.response.TypeAheadResponse

/**
 * Both calls skip app auth ("Great-Clips-Auth-Type: None"). The host is chosen per call through
 * the "Great-Clips-Base-Url" header.
 */
internal interface TypeAheadApi {

    @Headers(
        "Great-Clips-Auth-Type: None",
        "Content-Type: application/json",
    )
    /**
     * Place-name prefix search. Every argument is sent as a query parameter under the shown name,
     * including the fixed "_" value.
     */
    @o_2("searchJSON")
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
    /**
     * Postal prefix search. It sends no language, ordering or feature-class filters.
     */
    @o_2("postalCodeSearchJSON")
    suspend fun searchPostalCodes(
        @Header("Great-Clips-Base-Url") baseUrl: String,
        @Query("postalcode_startsWith") postalCodeStartsWith: String,
        @Query("maxRows") maxRows: Int,
        @Query("country") countryCodes: List<String>,
        @Query("username") username: String,
        @Query("_") timestamp: String,
    ): Result<PostalCodesResponse>
}
