/*
 * Action identifying a selected row only by its salon number string.
 */
package app.signin2

internal data class FavoriteSalonRowSelected(
    val salonNumber: String
) : FavoriteSalonAction()
