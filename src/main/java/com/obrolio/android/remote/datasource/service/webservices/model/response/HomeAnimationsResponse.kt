/*
 * Decodes the unrenamed "animations" JSON array into QualaLioResponse items.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class HomeAnimationsResponse(val animations: List<QualaLioResponse>)
