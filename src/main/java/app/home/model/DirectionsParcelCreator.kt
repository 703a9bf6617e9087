/*
 * One creator class serves six direction types; an instance is fixed to a kind, and newArray and
 * createFromParcel switch on that kind, so it must match the type whose CREATOR it is, and each
 * branch must read in the order its type writes.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import app.nav.directions.ParcelableNavDirections
import app.navigation.destinations.FavoritesDirections
import app.navigation.destinations.HomeRootDirections
import app.navigation.destinations.RootDirections
import app.navigation.destinations.SearchRootDirections
import app.navigation.destinations.UnchangedDirections
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.HomeLauncher
import com.obrolio.android.core.model.search.SearchViewType

/**
 * Creator for the navigation directions; [kind] selects which type is read and created.
 * Kinds 5, 11–14 as below; any other value (kind 15) falls to SearchRootDirections.
 */
class DirectionsParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * With kind 12, newArray(3) gives an Array<RootDirections?> of three nulls; a kind with no
     * branch, such as 0, gives SearchRootDirections.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            5 -> arrayOfNulls<ParcelableNavDirections>(size)
            11 -> arrayOfNulls<FavoritesDirections>(size)
            12 -> arrayOfNulls<RootDirections>(size)
            13 -> arrayOfNulls<UnchangedDirections>(size)
            14 -> arrayOfNulls<HomeRootDirections>(size)
            else -> arrayOfNulls<SearchRootDirections>(size)
        }
    }

    /**
     * Suppresses the deprecation of the class-loader-only readParcelable overload used for kind
     * 14.
     */
    @Suppress("deprecation")
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            // actionId is read first, then the arguments bundle; a missing bundle throws
            // NullPointerException through the !!.
            5 -> ParcelableNavDirections(
                actionId = parcel.readInt(),
                arguments = parcel.readBundle(ParcelableNavDirections::class.java.classLoader)!!
            )
            // The singleton itself is returned; the int is read and dropped so the parcel moves
            // past it.
            11 -> FavoritesDirections.also { parcel.readInt() }
            12 -> RootDirections.also { parcel.readInt() }
            13 -> UnchangedDirections.also { parcel.readInt() }
            // The launcher is read with HomeRootDirections' class loader; a null launcher throws
            // through the !!.
            14 -> HomeRootDirections(
                homeLauncher = parcel.readParcelable<HomeLauncher>(HomeRootDirections::class.java.classLoader)!!
            )
            // Enums are read by name. A null string throws NullPointerException, and an unknown
            // name throws IllegalArgumentException.
            else -> SearchRootDirections(
                source = SearchSource.valueOf(parcel.readString()!!),
                searchViewType = SearchViewType.valueOf(parcel.readString()!!)
            )
        }
    }
}
