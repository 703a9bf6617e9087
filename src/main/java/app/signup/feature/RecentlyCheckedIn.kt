/*
 * Parcelable search result that pairs one recent salon with a list of nearby salons.
 */
package app.signup.feature

import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentlyCheckedIn(
    val recentSalon: Salon,
    val nearbySalons: List<Salon>,
) : SalonSearchResult()
