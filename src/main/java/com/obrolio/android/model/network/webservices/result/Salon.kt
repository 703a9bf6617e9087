/*
 * Holds one salon entry from a web service response and lets it travel both as JSON, through
 * kotlinx.serialization, and between Android components as a Parcelable. Parcel support is
 * hand-written. writeToParcel emits the fields in a fixed sequence, and SalonCreator reads them
 * back in that same sequence, so the two must change together. Each nullable nested object is
 * preceded by an int presence flag. The time values go through Java serialization.
 */
package com.obrolio.android.model.network.webservices.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.Duration
import java.time.LocalTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The LocalTime and Duration fields are marked Contextual, so the Json instance needs serializers
 * for them registered in its SerializersModule. Because statusAndWaitTime and checkedInWaitTime
 * have defaults, JSON that omits them still decodes, with both set to null.
 */
@Serializable
@Keep
data class Salon(
    val salonName: String,
    val salonNumber: String,
    val primaryAddress: SalonAddress?,
    val phoneNumber: String?,
    val distance: SalonDistance?,
    val isComingSoon: Boolean,
    val longitude: Double,
    val latitude: Double,
    val proximity: String?,
    @Contextual val todayOpenTime: LocalTime?,
    @Contextual val todayCloseTime: LocalTime?,
    val todaySpecialHoursReasonName: String?,
    val todaySpecialHoursEventTitle: String?,
    val statusAndWaitTime: StatusAndWaitTime? = null,
    @Contextual val checkedInWaitTime: Duration? = null,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks for it
         * when recreating a Salon.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Salon> = SalonCreator()
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents() = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match createFromParcel exactly. Moving or adding a field on only
        // one side shifts every later read onto the wrong bytes.
        out.writeString(salonName)
        out.writeString(salonNumber)
        // The flag is 0 for null, or 1 followed by the nested object's own data. For example, a
        // null address writes only a single int 0.
        if (primaryAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primaryAddress.writeToParcel(out, flags)
        }
        out.writeString(phoneNumber)
        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            distance.writeToParcel(out, flags)
        }
        // A Boolean is written as the int 1 or 0. The reader treats any nonzero value as true.
        out.writeInt(if (isComingSoon) 1 else 0)
        out.writeDouble(longitude)
        out.writeDouble(latitude)
        out.writeString(proximity)
        // LocalTime and Duration implement java.io.Serializable, so writeSerializable stores them
        // directly, and a null value is written as null.
        out.writeSerializable(todayOpenTime)
        out.writeSerializable(todayCloseTime)
        out.writeString(todaySpecialHoursReasonName)
        out.writeString(todaySpecialHoursEventTitle)
        if (statusAndWaitTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            statusAndWaitTime.writeToParcel(out, flags)
        }
        out.writeSerializable(checkedInWaitTime)
    }

    class SalonCreator : Parcelable.Creator<Salon> {
        override fun createFromParcel(parcel: Parcel): Salon {
            // readString returns a nullable value. The two non-null name fields are forced with !!
            // when the Salon is built, so a null read here throws NullPointerException.
            val salonName = parcel.readString()
            val salonNumber = parcel.readString()
            // The presence flag is read first. Only a 1 means the nested SalonAddress data follows
            // in the parcel.
            val primaryAddress = if (parcel.readInt() == 0) {
                null
            } else {
                SalonAddress.CREATOR.createFromParcel(parcel)
            }
            val phoneNumber = parcel.readString()
            val distance = if (parcel.readInt() == 0) {
                null
            } else {
                SalonDistance.CREATOR.createFromParcel(parcel)
            }
            val isComingSoon = parcel.readInt() != 0
            val longitude = parcel.readDouble()
            val latitude = parcel.readDouble()
            val proximity = parcel.readString()
            // readSerializable gives back an untyped object, so it is cast to the expected type. A
            // null that was written comes back as null.
            val todayOpenTime = parcel.readSerializable() as LocalTime?
            val todayCloseTime = parcel.readSerializable() as LocalTime?
            val todaySpecialHoursReasonName = parcel.readString()
            val todaySpecialHoursEventTitle = parcel.readString()
            // This mirrors the write side: a flag, then the StatusAndWaitTime data when the flag
            // is nonzero.
            val statusAndWaitTimeString =  if (parcel.readInt() == 0) {
                null
            } else {
                StatusAndWaitTime.CREATOR.createFromParcel(parcel)
            }
            val checkedInWaitTime = parcel.readSerializable() as Duration?

            return Salon(
                salonName = salonName!!,
                salonNumber = salonNumber!!,
                primaryAddress = primaryAddress,
                phoneNumber = phoneNumber,
                distance = distance,
                isComingSoon = isComingSoon,
                longitude = longitude,
                latitude = latitude,
                proximity = proximity,
                todayOpenTime = todayOpenTime,
                todayCloseTime = todayCloseTime,
                todaySpecialHoursReasonName = todaySpecialHoursReasonName,
                todaySpecialHoursEventTitle = todaySpecialHoursEventTitle,
                statusAndWaitTime = statusAndWaitTimeString,
                checkedInWaitTime = checkedInWaitTime,
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcel framework
         * then populates.
         */
        override fun newArray(size: Int): Array<Salon?> {
            return arrayOfNulls(size)
        }
    }
}
