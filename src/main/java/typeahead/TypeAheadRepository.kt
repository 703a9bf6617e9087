/*
 * Sends a type-ahead query to one of three lookups, chosen by its shape: a Canadian postal prefix,
 * a three-digit ZIP prefix, or a place-name search across both countries. Postal results are
 * converted with toPostalCodeList using the injected typeAheadTransformer. Name results are
 * filtered and mapped to TypeAheadItem here. A FailureResult from any call is returned unchanged.
 */
package typeahead

import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.security.toPostalCodeList
import com.lansano.otpublishers.headless.Internal.Helper.b_2
import app.environment.EnvironmentSwitcher
import model.ResultsWrapper
import model.TypeAheadItem

internal class TypeAheadRepository(
    private val environmentSwitcher: EnvironmentSwitcher,
    private val typeAheadApi: TypeAheadApi,
    private val typeAheadTransformer: b_2,
) : TypeAheadDataLayer {

    override suspend fun search(
        query: String,
        maxRows: Int,
    ): Result<ResultsWrapper> {
        // Only the Canadian check uses the uppercased copy, because its pattern lists capital
        // letters only; the request is built from the original query, so its letter case is kept.
        val fixedQuery = query.uppercase()
        return if (canadianPostalPattern.containsMatchIn(fixedQuery)) {
            typeAheadApi
                .searchPostalCodes(
                    baseUrl = environmentSwitcher.environment.baseTypeAheadUrl,
                    postalCodeStartsWith = query.filterNot(Char::isWhitespace).let { q ->
                        StringBuilder(q)
                            .apply {
                                // Whitespace is stripped first, and a space then goes after the
                                // third character when more characters follow: "k1a0b1" becomes
                                // "k1a 0b1", while "K1A" stays as it is.
                                takeIf { length > 3 }?.insert(3, " ")
                            }
                            .toString()
                    },
                    maxRows = maxRows,
                    countryCodes = listOf("ca"),
                    username = "TYPEAHEAD_USERNAME",
                    timestamp = "1625840345395",
                )
                .let { result ->
                    when (result) {
                        is Success -> Success(result.value.toPostalCodeList(typeAheadTransformer))
                        is FailureResult -> result
                    }
                }
        } else if (zipCodePattern.containsMatchIn(query)) {
            // Reached only when the query starts with three digits, such as "902" or "90210"; "90"
            // has too few digits and falls through to the name search.
            typeAheadApi
                .searchPostalCodes(
                    baseUrl = environmentSwitcher.environment.baseTypeAheadUrl,
                    postalCodeStartsWith = query.filterNot(Char::isWhitespace),
                    maxRows = maxRows,
                    countryCodes = listOf("us"),
                    username = "TYPEAHEAD_USERNAME",
                    timestamp = "1625840345395",
                )
                .let { result ->
                    when (result) {
                        is Success -> Success(result.value.toPostalCodeList(typeAheadTransformer))
                        is FailureResult -> result
                    }
                }
        } else {
            // Locations with a population of zero or less are dropped, and countryCode is always
            // null on the resulting items.
            typeAheadApi
                .search(
                    baseUrl = environmentSwitcher.environment.baseTypeAheadUrl,
                    nameStartsWith = query,
                    maxRows = maxRows,
                    searchLang = "en",
                    orderBy = "relevance",
                    countryCodes = listOf("us", "ca"),
                    featureClass = "P",
                    username = "TYPEAHEAD_USERNAME",
                    timestamp = "1625840345395",
                )
                .let { result ->
                    when (result) {
                        is Success -> Success(
                            ResultsWrapper(
                                locations = result.value.locationList
                                    .filter { item -> item.population > 0 }
                                    .map { item ->
                                        TypeAheadItem(
                                            cityName = item.cityName,
                                            stateAbbreviation = item.otherAdminCodes.iso,
                                            countryCode = null,
                                            latitude = item.latitude.toDouble(),
                                            longitude = item.longitude.toDouble(),
                                        )
                                    },
                            ),
                        )
                        is FailureResult -> result
                    }
                }
        }
    }

    private companion object {

        /**
         * Anchored at the start: a letter from the first set, a digit, then a letter from the
         * second set, with anything after. A query shorter than three characters never matches,
         * and neither does one with a leading space.
         */
        private val canadianPostalPattern =
            Regex("^[ABCEGHJ-NPRSTVXY]\\d[ABCEGHJ-NPRSTV-Z].*")

        private val zipCodePattern =
            Regex("^\\d\\d\\d.*")
    }
}
