/*
 * Serializable postal address in which only the second address line may be null, and it may be
 * left out of input.
 */
package com.obrolio.android.core.model.preferences.profile

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val addressLineOne: String,
    val addressLineTwo: String? = null,
    val city: String,
    val postalCode: String,
    val stateOrProvince: String,
)
