/*
 * Profile field carrying a phone number as a plain string.
 */
package userprofile

import app.profile.ProfileField

data class PhoneNumber constructor(val phoneNumber: String) : ProfileField()
