/*
 * Decodes a JSON object whose postalCodes array holds PostalCodeResponse entries.
 */
package com.obrolio.android.model.network.typeahead.response

import kotlinx.serialization.Serializable

@Serializable
data class PostalCodesResponse(val postalCodes: List<PostalCodeResponse>)
