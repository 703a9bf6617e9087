/*
 * Parcelable search result that holds only a list of nearby salons.
 */
package app.signup.feature

import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize

@Parcelize
data class Nearby(val nearbySalons: List<Salon>) : SalonSearchResult()
