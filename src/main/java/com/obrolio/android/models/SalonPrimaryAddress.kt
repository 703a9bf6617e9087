/*
 * Holds a salon's address parts, each defaulting to an empty string.
 */
package com.obrolio.android.models

data class SalonPrimaryAddress(
    val Line1: String = "",
    val Line2: String = "",
    val City: String = "",
    val Country: String = "",
    val PostalCode: String = "",
    val StateOrProvince: String = ""
)
