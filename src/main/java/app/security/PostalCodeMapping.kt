package app.security

import com.lansano.otpublishers.headless.Internal.Helper.b_2
import com.obrolio.android.model.network.typeahead.response.PostalCodesResponse
import model.ResultsWrapper
import model.TypeAheadItem

/**
 * The postal-code look-up's answer as type-ahead suggestions, in its order: the place's name, its
 * state code (ISO 3166-2, as the place search gives it), its country and its coordinates.
 */
fun PostalCodesResponse.toPostalCodeList(transformer: b_2): ResultsWrapper = ResultsWrapper(
    postalCodes.map { TypeAheadItem(it.name, it.iso, it.countryCode, it.latitude, it.longitude) },
)
