package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.model.location.LatLong
import salon.map.model.MapBounds
import salon.map.model.ModelParcelCreator

/**
 * What the current search looks for: around a point (the device location), in a map area, or for a
 * term or place. Saved with the screen's state.
 */
sealed class SearchConfig : Parcelable

/** A search around a point; uninitialized until the device location is known. */
sealed class PointSearchConfig : SearchConfig() {
    abstract val searchId: String
}

/** A search inside map bounds (NeedsNameState until its address is known, then WithNameState). */
sealed class SearchConfigBase : SearchConfig() {
    abstract val mapBounds: MapBounds

    abstract val searchId: String
}

typealias RectSearchConfig = SearchConfigBase

typealias MapAreaSearchConfig = NeedsNameState

typealias AddressedMapAreaSearchConfig = WithNameState

/** A search for a typed term (CustomSelection) or a chosen place (TypeAheadSelection). */
typealias TermSearchConfig = SearchSelection

typealias CustomTermSearchConfig = CustomSelection

typealias PlaceSearchConfig = TypeAheadSelection

/** The searched area's bounds. */
val SearchConfigBase.bounds: MapBounds
    get() = mapBounds

/**
 * A nearby search around the device's location, with the location's name.
 */
data class CurrentSearch(
    val name: String,
    val latLong: LatLong,
    override val searchId: String,
) : PointSearchConfig() {
    override fun describeContents(): Int = 0

    /** Name, location, id: the order ModelParcelCreator(15) reads them in. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(latLong, flags)
        parcel.writeString(searchId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentSearch> = ModelParcelCreator(15)
    }
}

typealias SearchRequest = CurrentSearch

/** The view model's form: location, name, search id. */
fun SearchRequest(latLong: LatLong, name: String, searchId: String): CurrentSearch =
    CurrentSearch(name, latLong, searchId)
