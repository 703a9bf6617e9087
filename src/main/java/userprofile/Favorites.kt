package userprofile

import app.home.model.Favorite
import app.profile.ProfileField

/**
 * The whole favorites list, each salon with its order.
 */
data class Favorites constructor(val favoritesList: List<Favorite>) : ProfileField()
