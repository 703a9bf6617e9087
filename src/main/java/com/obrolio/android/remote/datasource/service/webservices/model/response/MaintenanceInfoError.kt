/*
 * Holds one key/value error pair from a maintenance reply; both strings are non-null.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceInfoError(
    @SerialName("Key")
    val key:String,
    @SerialName("Value")
    val value:String
)
