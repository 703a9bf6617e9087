/*
 * Serializable postal address in which only addressLineTwo may be omitted, defaulting to null.
 */
package com.obrolio.android.model.preference.profile

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val addressLineOne: String,
    val addressLineTwo: String? = null,
    val city: String,
    val postalCode: String,
    val stateOrProvince: String,
)
