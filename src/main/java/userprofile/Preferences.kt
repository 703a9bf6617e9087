package userprofile

import app.profile.ProfileField

/**
 * The list is mutable, so changing it later changes equality and hashCode.
 */
data class Preferences constructor(val preferences: MutableList<*>): ProfileField()
