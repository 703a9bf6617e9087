/*
 * Holds one category's consent status and consented flag, and flattens them into a Parcel as the
 * enum name and an int.
 */
package consent

import android.os.Parcel
import android.os.Parcelable

data class PrivacySettingData(val consentStatus: ConsentStatus, val isConsented: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name, so renaming a ConsentStatus constant breaks reading parcels
        // that were written earlier.
        dest.writeString(consentStatus.name)
        dest.writeInt(if (isConsented) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PrivacySettingData> {
        override fun createFromParcel(parcel: Parcel): PrivacySettingData {
            // Fails with an exception when the stored string is null or is not a current
            // ConsentStatus name.
            return PrivacySettingData(ConsentStatus.valueOf(parcel.readString()!!), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PrivacySettingData?> {
            return arrayOfNulls(size)
        }
    }
}
