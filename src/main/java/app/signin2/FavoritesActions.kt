package app.signin2

/** Remove the selected favorites. */
object RemoveClicked : FavoriteSalonAction()

/** Add favorites: opens the search. */
object AddFavoritesClicked : FavoriteSalonAction()

/** The favorites screen was shown. */
object FavoritesScreenViewed : FavoriteSalonAction()

/** The failed-removal alert was dismissed. */
object RemoveFailedDismissed : FavoriteSalonAction()

/** The failed-reorder alert asked to go on editing. */
object ReorderFailedDismissedMarker : FavoriteSalonAction()

/** The failed-reorder alert was dismissed. */
object ReorderFailedDismissed : FavoriteSalonAction()

/** Pull to refresh. */
object RefreshClicked : FavoriteSalonAction()

/** Open the search to add favorites. */
object ShowAddFavorites : SalonEvent()

/** Tell the user a removal went through (see FavoritesViewModel). */
object ShowRemoveFailedAlert : SalonEvent()

/** Tell the user a reorder went through (see FavoritesViewModel). */
object ShowReorderFailedAlert : SalonEvent()
