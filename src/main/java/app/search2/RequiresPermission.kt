/*
 * Search-results state backed by the location-permission icon, title and rationale strings. It
 * cannot be skipped, and its primary button carries OpenPermissionSettings with the enable label.
 * Parcelling writes only a fixed int, and CREATOR is the shared SearchParcelCreator built with
 * index 7.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable
import app.map.ui.SearchButtonState
import app.salon.search.OpenPermissionSettings
import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.R

internal data object RequiresPermission : SearchResults() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun getPrimaryInfo(): SearchButtonState = SearchButtonState(OpenPermissionSettings, ResText(R.string.enable))
    override val iconRes: Int
        get() = R.drawable.ic_address_search_location_allow
    override val title: ResText
        get() = ResText(R.string.location_service_necessary)
    override val message: ResText
        get() {
            return ResText(R.string.location_service_rationale)
        }
    override val isSkippable: Boolean
        get() = false

    @JvmField
    val CREATOR: Parcelable.Creator<RequiresPermission> = SearchParcelCreator(7) as Parcelable.Creator<RequiresPermission>
}
