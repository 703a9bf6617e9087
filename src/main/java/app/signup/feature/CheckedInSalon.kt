/*
 * Parcelable search result that holds a checked-in salon and a nullable OpModsResult. Its toString
 * uses the label CheckedIn instead of the class name.
 */
package app.signup.feature

import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckedInSalon(
    val checkedInSalon: Salon,
    val opMods: OpModsResult?,
) : SalonSearchResult() {
    override fun toString(): String = "CheckedIn(checkedInSalon=$checkedInSalon, opMods=$opMods)"
}
