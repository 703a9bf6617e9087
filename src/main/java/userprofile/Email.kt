/*
 * Profile field holding one email address as a plain string.
 */
package userprofile

import app.profile.ProfileField

data class Email constructor(val email: String) : ProfileField()
