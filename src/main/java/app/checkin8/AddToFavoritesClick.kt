package app.checkin8

import com.obrolio.android.core.model.webservices.result.Salon

/**
 * Event sent to the Checkin Screen for an "Add To Favorites" click.
 *
 * @param salon the Salon to add to the user's list of favorites
 */
data class AddToFavoritesClick internal constructor(
    val salon: Salon
) : ScreenEvent()
