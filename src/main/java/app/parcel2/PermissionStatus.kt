/*
 * A Parcelable enum that writes only its constant name and is rebuilt through ParcelCreator at
 * index 0, which turns the name back into a constant with valueOf.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable

enum class PermissionStatus : Parcelable {

  Granted,
  PermissionsMissingOrDenied,
  ServicesMissing;

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  override fun describeContents(): Int = 0

  companion object {

    @Suppress("UNCHECKED_CAST")
    @JvmField val CREATOR: Parcelable.Creator<PermissionStatus> = ParcelCreator(0) as Parcelable.Creator<PermissionStatus>
  }
}
