package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import salon.map.model.ModelParcelCreator

/** The alerts the search screen can show; the set of those showing is part of its state. */
enum class CheckInAction : Parcelable {
    CANCEL_CHECK_IN,
    CANCEL_CHECK_IN_ERROR,
    CHECK_IN_DOWN,
    ICS_NET_CHECK_IN,
    LOCATION_SETTINGS_ERROR,
    PERMISSION_SETTINGS;

    override fun describeContents(): Int = 0

    /** Written by name, read back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInAction> = ModelParcelCreator(14)
    }
}

typealias TitledState = CheckInAction

typealias AlertsSet = Set<CheckInAction>

/** How the results are shown, as analytics names it. */
enum class AnalyticsResultsViewState {
    FOCUSED_STATE,
    FULL_LIST,
    FULL_MAP,
    HYBRID,
}

/** Whether the next loaded results refit the camera: FILTERED after a visible filter was chosen, ANY otherwise. */
enum class FilterMode {
    FILTERED,
    ANY,
}

/** Where the map camera should go next. */
sealed class AnimationTarget : Parcelable {
    /** Nowhere (no map yet). */
    @Parcelize
    object None : AnimationTarget()

    /** Fit these positions; isFocused keeps room for the focused card. */
    @Parcelize
    data class Bounds(val positions: List<LatLng>, val isFocused: Boolean) : AnimationTarget()
}

/** What the search screen draws. */
typealias SalonSearchViewState = SearchState

/** The part of the internal state that is saved with the screen. */
internal fun SaveableInternalState(state: InternalState): SaveableInternalState = SaveableInternalState(
    analyticsResultsViewState = state.analyticsResultsViewState,
    animationTarget = state.animationTarget,
    alerts = state.alerts,
    currentLocationState = state.currentLocationState,
    focusedSalonState = state.focusedSalonState,
    salonSearchState = state.salonSearchState,
    searchConfig = state.searchConfig,
    shouldLogSearchResults = state.shouldLogSearchResults,
    shouldShowFullScreenError = state.shouldShowFullScreenError,
    shouldShowSearchThisAreaButton = state.shouldShowSearchThisAreaButton,
    typeAheadState = state.typeAheadState,
)

/** The map's marker state saved with the search: LocationSet. */
abstract class SearchEventBase : Parcelable
