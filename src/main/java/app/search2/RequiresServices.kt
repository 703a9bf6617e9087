/*
 * Search-results state backed by the location-settings icon, title and rationale strings. It is
 * never skippable, and its primary button carries OpenServicesSettings with the launch-settings
 * label. Writing it to a Parcel stores a single constant int, and its CREATOR is the shared
 * SearchParcelCreator selected with index 8.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable
import app.map.ui.SearchButtonState
import app.salon.search.OpenServicesSettings
import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.R

internal data object RequiresServices : SearchResults() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override val iconRes: Int
        get() = R.drawable.ic_address_search_location_services
    override val title: ResText
        get() = ResText(R.string.location_settings_necessary)
    override val message: ResText
        get() {
            return ResText(R.string.location_settings_rationale)
        }

    override fun getPrimaryInfo(): SearchButtonState = SearchButtonState(
        onClickAction = OpenServicesSettings,
        text = ResText(R.string.launch_settings)
    )

    override val isSkippable: Boolean
        get() = false

    @JvmField
    val CREATOR: Parcelable.Creator<RequiresServices> = SearchParcelCreator(8) as Parcelable.Creator<RequiresServices>
}
