/*
 * Destination object that extends ObroLioDirections directly rather than BaseDirections, has no
 * class name and yields no directions for any provider.
 */
package app.navigation.destinations

import android.os.Parcel
import android.os.Parcelable
import app.home.model.DirectionsParcelCreator
import app.nav.directions.NavDirectionsProvider
import com.obrolio.android.core.navigation.model.ObroLioDirections
import q2.E_2

data object UnchangedDirections : ObroLioDirections() {
    override val className: String? = null

    @JvmField
    val CREATOR: Parcelable.Creator<UnchangedDirections> = DirectionsParcelCreator(13) as Parcelable.Creator<UnchangedDirections>

    override fun getDirections(navDirectionsProvider: NavDirectionsProvider): E_2? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant 1 is the whole parceled form, as with the other stateless destination
        // objects here.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Unchanged"

}
