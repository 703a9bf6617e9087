package app.search2

import android.os.Parcel
import android.os.Parcelable
import app.map.ui.SearchButtonState
import app.salon.search.RetryLocationLookup
import app.salon.search.RetrySearch
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.ResText

/*
 * The search alerts for a search that failed (point, map area or term) and for a location that
 * could not be found. Each writes its fields in the order SearchParcelCreator reads them.
 */

/** A search around the device's location failed; lastSearchRetry: the failed search was a retry. */
data class ErrorLocationSearchResults(val lastSearchRetry: Boolean) : SearchResults() {
    override val iconRes: Int get() = R.drawable.ic_search_flag_error
    override val title: ResText get() = ResText(R.string.search_generic_error_header)
    override val message: ResText get() = ResText(R.string.search_generic_error_description)
    override val isSkippable: Boolean get() = true
    override fun getPrimaryInfo(): SearchButtonState = SearchButtonState(RetrySearch, ResText(R.string.search_retry_button))

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (lastSearchRetry) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = SearchParcelCreator(3) as Parcelable.Creator<ErrorLocationSearchResults>
    }
}

/** A search of the map area failed. */
data class ErrorRectSearchResults(val lastSearchRetry: Boolean, val lastMapArea: String?) : SearchResults() {
    override val iconRes: Int get() = R.drawable.ic_search_flag_error
    override val title: ResText get() = ResText(R.string.search_generic_error_header)
    override val message: ResText get() = ResText(R.string.search_area_error_description)
    override val isSkippable: Boolean get() = true
    override fun getPrimaryInfo(): SearchButtonState = SearchButtonState(RetrySearch, ResText(R.string.search_retry_button))

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (lastSearchRetry) 1 else 0)
        dest.writeString(lastMapArea)
    }

    companion object {
        @JvmField
        val CREATOR = SearchParcelCreator(4) as Parcelable.Creator<ErrorRectSearchResults>
    }
}

/** A search for a typed term or chosen place failed. */
data class ErrorTermSearchResults(val lastSearchRetry: Boolean, val term: String?) : SearchResults() {
    override val iconRes: Int get() = R.drawable.ic_search_flag_error
    override val title: ResText get() = ResText(R.string.search_generic_error_header)
    override val message: ResText get() = ResText(R.string.search_term_error_description)
    override val isSkippable: Boolean get() = true
    override fun getPrimaryInfo(): SearchButtonState = SearchButtonState(RetrySearch, ResText(R.string.search_retry_button))

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (lastSearchRetry) 1 else 0)
        dest.writeString(term)
    }

    companion object {
        @JvmField
        val CREATOR = SearchParcelCreator(5) as Parcelable.Creator<ErrorTermSearchResults>
    }
}

/** The device's location could not be found; isRetrying: a lookup is running again. */
data class LocationUnavailable(val isRetrying: Boolean) : SearchResults() {
    override val iconRes: Int get() = R.drawable.ic_address_search_location_services
    override val title: ResText get() = ResText(R.string.search_location_error_header)
    override val message: ResText get() = ResText(R.string.search_location_error_description)
    override val isSkippable: Boolean get() = true
    override fun getPrimaryInfo(): SearchButtonState = SearchButtonState(RetryLocationLookup, ResText(R.string.search_retry_button))

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isRetrying) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = SearchParcelCreator(6) as Parcelable.Creator<LocationUnavailable>
    }
}
