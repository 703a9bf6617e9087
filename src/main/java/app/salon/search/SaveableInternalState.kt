/*
 * Carries the subset of InternalState fields that can be written to a Parcel, leaving out the
 * check-in, permission, network, map-loaded, retry, snackbar and urgent-info values. writeToParcel
 * writes each field in a fixed order, and the reader behind CREATOR must read them back in that
 * same order.
 */
package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import app.search.SalonSearchState
import kotlin.jvm.JvmField
import salon.map.model.ModelParcelCreator

internal data class SaveableInternalState(
  val analyticsResultsViewState: AnalyticsResultsViewState,
  val animationTarget: AnimationTarget?,
  val alerts: AlertsSet,
  val currentLocationState: CurrentLocationState,
  val focusedSalonState: FocusedSalonState,
  val salonSearchState: SalonSearchState,
  val searchConfig: SearchConfig,
  val shouldLogSearchResults: Boolean,
  val shouldShowFullScreenError: Boolean,
  val shouldShowSearchThisAreaButton: Boolean,
  val typeAheadState: TypeAheadState,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(analyticsResultsViewState.name)
    parcel.writeParcelable(animationTarget, flags)
    // The count goes before the elements so a reader knows how many to read back; an empty set
    // writes just 0.
    parcel.writeInt(alerts.size)
    alerts.forEach { element -> element.writeToParcel(parcel, flags) }
    parcel.writeParcelable(currentLocationState, flags)
    parcel.writeParcelable(focusedSalonState, flags)
    parcel.writeParcelable(salonSearchState, flags)
    parcel.writeParcelable(searchConfig, flags)
    // Booleans are written as the ints 1 or 0.
    parcel.writeInt(if (shouldLogSearchResults) 1 else 0)
    parcel.writeInt(if (shouldShowFullScreenError) 1 else 0)
    parcel.writeInt(if (shouldShowSearchThisAreaButton) 1 else 0)
    typeAheadState.writeToParcel(parcel, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SaveableInternalState> = ModelParcelCreator(10)
  }
}
