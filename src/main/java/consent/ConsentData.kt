/*
 * Bundles the privacy settings for four consent categories and passes them between Android
 * components as a Parcelable. Each category's PrivacySettingData writes itself in a fixed order,
 * and CREATOR reads the four back in that same order. toList pairs each setting with its
 * ConsentCategory so callers can iterate.
 */
package consent

import android.os.Parcel
import android.os.Parcelable

data class ConsentData(
    val functionalData: PrivacySettingData,
    val performanceData: PrivacySettingData,
    val strictlyNecessaryData: PrivacySettingData,
    val targetingData: PrivacySettingData
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /** Each category paired with its setting. */
    fun toList(): List<Pair<ConsentCategory, PrivacySettingData>> = listOf(
        ConsentCategory.FUNCTIONAL to functionalData,
        ConsentCategory.PERFORMANCE to performanceData,
        ConsentCategory.STRICTLY_NECESSARY to strictlyNecessaryData,
        ConsentCategory.TARGETING to targetingData,
    )

    /**
     * Prints all four settings through each PrivacySettingData's own toString.
     */
    override fun toString(): String {
        return "OneTrustConsentData(functionalData=" + functionalData + ", performanceData=" + performanceData +
            ", strictlyNecessaryData=" + strictlyNecessaryData + ", targetingData=" + targetingData + ")"
    }

    /**
     * The field order here is the wire format, because Parcel data carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        functionalData.writeToParcel(dest, flags)
        performanceData.writeToParcel(dest, flags)
        strictlyNecessaryData.writeToParcel(dest, flags)
        targetingData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ConsentData> {
        override fun createFromParcel(parcel: Parcel): ConsentData {
            // Arguments are read in the order writeToParcel wrote them: functional, performance,
            // strictly necessary, targeting. Swapping any two would silently assign settings to
            // the wrong category.
            return ConsentData(
                PrivacySettingData.createFromParcel(parcel),
                PrivacySettingData.createFromParcel(parcel),
                PrivacySettingData.createFromParcel(parcel),
                PrivacySettingData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ConsentData?> {
            return arrayOfNulls(size)
        }
    }
}
