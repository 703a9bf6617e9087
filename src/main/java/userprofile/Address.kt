/*
 * Profile field holding a postal address; only the second address line may be null.
 */
package userprofile

import app.profile.ProfileField

data class Address constructor(
        val addressLineOne: String,
        val addressLineTwo: String?,
        val city: String,
        val stateOrProvince: String,
        val postalCode: String
) : ProfileField()
