/*
 * Action carrying a clicked salon together with its list position.
 */
package app.signin2

import com.obrolio.android.core.model.webservices.result.Salon

internal data class FavoriteSalonClicked(
    val salon: Salon,
    val listPosition: Int
) : FavoriteSalonAction()
