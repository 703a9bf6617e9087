package salonmodels

import app.signup.feature.FavoriteState

/** How the salon details' favourite button is drawn. */
data class FavoritesButtonData(
    val favoriteState: FavoriteState,
    val isVisible: Boolean,
    val alpha: Float,
    val isLoading: Boolean,
)
