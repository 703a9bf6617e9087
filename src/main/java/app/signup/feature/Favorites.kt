/*
 * Parcelable search result that keeps favorite salons and nearby salons as separate lists.
 */
package app.signup.feature

import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize

@Parcelize
data class Favorites(
    val favoriteSalons: List<Salon>,
    val nearbySalons: List<Salon>,
) : SalonSearchResult()
