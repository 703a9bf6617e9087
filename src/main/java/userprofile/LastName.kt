/*
 * Profile field carrying a last name as a plain string.
 */
package userprofile

import app.profile.ProfileField

data class LastName constructor(val lastName : String) : ProfileField()
