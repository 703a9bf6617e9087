/*
 * Holds the salon details screen state and lets it be saved to and restored from a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in exactly that
 * order, so adding, removing or reordering a field means changing both sides together. Booleans
 * travel as 0 or 1 ints, the two enums as their names, and the banner list as a count followed by
 * each item.
 */
package app.checkin8

import android.os.Parcel
import android.os.Parcelable
import app.checkin5.CheckInResult
import app.checkin6.UrgentBanner
import app.result.DataResult
import app.signup.feature.FavoriteState
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon
import network.connectivity.NetworkConnection

internal data class SalonDetailsState(
    val checkInResult: CheckInResult?,
    val favoriteState: FavoriteState,
    val importantInfoData: DataResult<*>,
    val isPendingFavorite: kotlin.Boolean,
    val isSignedIn: kotlin.Boolean,
    val listPosition: kotlin.Int,
    val opModsCompleted: kotlin.Boolean,
    val salon: Salon,
    val salonHoursCompleted: kotlin.Boolean,
    val salonHoursData: DataResult<*>,
    val showExpandedSalonHours: kotlin.Boolean,
    val source: SalonDetailsSource,
    val urgentInfo: List<UrgentBanner>,
    val networkConnection: NetworkConnection,
) : Parcelable {
    /**
     * Returning 0 marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "InternalState(checkInResult=$checkInResult, favoriteState=$favoriteState, " +
            "importantInfoData=$importantInfoData, isPendingFavorite=$isPendingFavorite, " +
            "isSignedIn=$isSignedIn, listPosition=$listPosition, opModsCompleted=$opModsCompleted, " +
            "salon=$salon, salonHoursCompleted=$salonHoursCompleted, salonHoursData=$salonHoursData, " +
            "showExpandedSalonHours=$showExpandedSalonHours, source=$source, urgentInfo=$urgentInfo, " +
            "networkConnection=$networkConnection)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(checkInResult, flags)
        // Stored by name and restored with valueOf, so renaming a constant breaks reading state
        // saved under the old name.
        dest.writeString(favoriteState.name)
        dest.writeParcelable(importantInfoData, flags)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isPendingFavorite) 1 else 0)
        dest.writeInt(if (isSignedIn) 1 else 0)
        dest.writeInt(listPosition)
        dest.writeInt(if (opModsCompleted) 1 else 0)
        dest.writeParcelable(salon, flags)
        dest.writeInt(if (salonHoursCompleted) 1 else 0)
        dest.writeParcelable(salonHoursData, flags)
        dest.writeInt(if (showExpandedSalonHours) 1 else 0)
        dest.writeParcelable(source, flags)
        // The count goes first so the reader knows how many banners follow; for example, two
        // banners write 2 and then two parcelables.
        dest.writeInt(urgentInfo.size)
        // Each banner is cast to Parcelable, so a banner that does not implement it throws
        // ClassCastException here.
        urgentInfo.forEach { dest.writeParcelable(it as Parcelable, flags) }
        dest.writeString(networkConnection.name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SalonDetailsState> = object : Parcelable.Creator<SalonDetailsState> {
            override fun createFromParcel(parcel: Parcel): SalonDetailsState = with(parcel) {
                // Reads the fields in the writer's order, loading nested parcelables with this
                // class's class loader. Required fields use !!, so a null value throws; a null or
                // empty enum name also throws, and an unknown name makes valueOf fail.
                SalonDetailsState(
                    checkInResult = readParcelable(
                        SalonDetailsState::class.java.classLoader
                    ),
                    favoriteState = readString()?.takeIf(String::isNotEmpty)?.let(FavoriteState::valueOf)!!,
                    importantInfoData = readParcelable(SalonDetailsState::class.java.classLoader)!!,
                    isPendingFavorite = readInt() != 0,
                    isSignedIn = readInt() != 0,
                    listPosition = readInt(),
                    opModsCompleted = readInt() != 0,
                    salon = readParcelable(SalonDetailsState::class.java.classLoader)!!,
                    salonHoursCompleted = readInt() != 0,
                    salonHoursData = readParcelable(SalonDetailsState::class.java.classLoader)!!,
                    showExpandedSalonHours = readInt() != 0,
                    source = readParcelable(SalonDetailsState::class.java.classLoader)!!,
                    urgentInfo = mutableListOf<UrgentBanner>().apply {
                        // Reads the count written first, then reads that many banners.
                        repeat(readInt()) {
                            add(
                                readParcelable(SalonDetailsState::class.java.classLoader)!!
                            )
                        }
                    },
                    networkConnection = readString()?.takeIf(String::isNotEmpty)?.let(NetworkConnection::valueOf)!!,
                )
            }

            override fun newArray(size: Int): Array<SalonDetailsState?> = arrayOfNulls(size)
        }
    }
}
