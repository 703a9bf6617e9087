package userprofile

import app.profile.ProfileField

/**
 * The list is mutable, so changing it later changes equality and hashCode.
 */
data class Favorites constructor(val favoritesList: ArrayList<*>) : ProfileField()
