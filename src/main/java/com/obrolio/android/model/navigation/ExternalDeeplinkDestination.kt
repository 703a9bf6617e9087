/*
 * Enum of deep link targets outside the app, parcelled by constant name so DeeplinkData can embed
 * it.
 */
package com.obrolio.android.model.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ExternalDeeplinkDestination : Parcelable {
  SYSTEM_SETTINGS_OS_UPDATE,
  ;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(this.name)
  }

  companion object CREATOR : Parcelable.Creator<ExternalDeeplinkDestination> {
    override fun createFromParcel(parcel: Parcel): ExternalDeeplinkDestination {
      // Rebuilds the constant by name with valueOf, so a name matching no constant throws.
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ExternalDeeplinkDestination?> = arrayOfNulls(size)
  }
}
