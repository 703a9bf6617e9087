/*
 * Profile field carrying a first name as a plain string.
 */
package userprofile

import app.profile.ProfileField

data class FirstName constructor(val firstName: String) : ProfileField()
