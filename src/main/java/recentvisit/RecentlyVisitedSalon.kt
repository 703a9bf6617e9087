/*
 * Holds a visited salon's name, number and visit date, parcelable so Android components can pass
 * it along.
 */
package recentvisit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
data class RecentlyVisitedSalon(
    val date: LocalDate,
    val salonName: String,
    val salonNumber: String,
) : Parcelable
