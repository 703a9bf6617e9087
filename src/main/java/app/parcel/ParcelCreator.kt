package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.analytics.source.*
import com.obrolio.android.core.model.analytics.SearchSource

/**
 * The Parcelable.Creator of the analytics sources; kind picks the type, and each branch reads
 * exactly what that type's writeToParcel wrote.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T =
        when (kind) {
            6 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                FavoriteDetailsSource
            }
            7 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                ClosestDetailsSource
            }
            8 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                HomeDetailsSource
            }
            9 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                FavoriteCheckedInSource
            }
            10 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                RecentCheckedInSource
            }
            11 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                UnspecifiedCheckedInSource
            }
            12 -> SearchDetailsSource(SearchSource.valueOf(parcel.readString()!!))
            13 -> SearchMapFocusedSource(SearchSource.valueOf(parcel.readString()!!))
            14 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                FavoriteSalonDetailsSource
            }
            15 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                CheckedInSalonSource
            }
            16 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                ClosestSalonSource
            }
            17 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                FavoriteSalonSource
            }
            18 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                NearbySalonSource
            }
            19 -> {
                // A singleton writes one placeholder int.
                parcel.readInt()
                RecentSalonSource
            }
            20 -> SalonListSource(SearchSource.valueOf(parcel.readString()!!))
            21 -> SalonMapSource(SearchSource.valueOf(parcel.readString()!!))
            22 -> SalonMapFocusedSource(SearchSource.valueOf(parcel.readString()!!))
            else -> throw IllegalArgumentException("No parcel type for kind $kind")
        } as T

    override fun newArray(size: Int): Array<T?> =
        when (kind) {
            6 -> arrayOfNulls<FavoriteDetailsSource>(size)
            7 -> arrayOfNulls<ClosestDetailsSource>(size)
            8 -> arrayOfNulls<HomeDetailsSource>(size)
            9 -> arrayOfNulls<FavoriteCheckedInSource>(size)
            10 -> arrayOfNulls<RecentCheckedInSource>(size)
            11 -> arrayOfNulls<UnspecifiedCheckedInSource>(size)
            12 -> arrayOfNulls<SearchDetailsSource>(size)
            13 -> arrayOfNulls<SearchMapFocusedSource>(size)
            14 -> arrayOfNulls<FavoriteSalonDetailsSource>(size)
            15 -> arrayOfNulls<CheckedInSalonSource>(size)
            16 -> arrayOfNulls<ClosestSalonSource>(size)
            17 -> arrayOfNulls<FavoriteSalonSource>(size)
            18 -> arrayOfNulls<NearbySalonSource>(size)
            19 -> arrayOfNulls<RecentSalonSource>(size)
            20 -> arrayOfNulls<SalonListSource>(size)
            21 -> arrayOfNulls<SalonMapSource>(size)
            22 -> arrayOfNulls<SalonMapFocusedSource>(size)
            else -> throw IllegalArgumentException("No parcel type for kind $kind")
        } as Array<T?>
}
