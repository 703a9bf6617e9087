/*
 * Parcelable set of salon filters: favorites, open now or recently visited.
 */
package app.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SalonFilterType : Parcelable {
    FAVORITE,
    OPEN_NOW,
    RECENTLY_VISITED
}
