package app.signup.feature

/**
 * Where a salon stands in the user's favorites, including the in-between states while a change is
 * being saved.
 */
enum class FavoriteState {
    NOT_FAVORITED,
    FAVORITING,
    FAVORITED,
    JUST_ADDED,
    UNFAVORITING;

    /** Whether the salon is in the stored favorites: settled, just added, or still being removed. */
    fun isCurrentlyFavorited(): Boolean = this == FAVORITED || this == JUST_ADDED || this == UNFAVORITING
}
