/*
 * Models a salon's current status as a fixed set of cases that kotlinx.serialization can handle
 * and that Android components can pass around as Parcelables. Each case writes its own payload in
 * writeToParcel and reads back the same layout through its CREATOR. The cases without data write
 * one int marker and read it back, then return their shared instance.
 */
package com.obrolio.android.model.network.webservices.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class SalonStatus : Parcelable {
    object Unknown : SalonStatus() {
        override fun describeContents(): Int = 0

        /**
         * Writes a marker int of 1 that createFromParcel consumes. The two must stay in step, or
         * any later fields in the same parcel would be read from the wrong offset.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt()
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }

    @Serializable
    data class Open(
        val waitTimesStatus: WaitTimesStatus
    ) : SalonStatus() {
        /**
         * True only for NOT_RESPONDING; the other three wait-time states count as responding.
         */
        val isNotResponding get() = waitTimesStatus == WaitTimesStatus.NOT_RESPONDING

        enum class WaitTimesStatus {
            ACTIVE,
            EXCEEDS_CLOSED,
            LIST_FULL,
            NOT_RESPONDING,
        }

        override fun describeContents(): Int = 0

        /**
         * Stores the constant's name rather than its ordinal. createFromParcel maps it back with
         * valueOf, which throws IllegalArgumentException for a name not in WaitTimesStatus, and
         * the !! throws on a null string.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(waitTimesStatus.name)
        }

        /**
         * Naming the companion CREATOR makes it the static CREATOR field that the Parcel reader
         * looks for.
         */
        companion object CREATOR : Parcelable.Creator<Open> {
            override fun createFromParcel(parcel: Parcel): Open {
                return Open(
                    waitTimesStatus = WaitTimesStatus.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Open?> = arrayOfNulls(size)
        }
    }

    object Inactive : SalonStatus() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Inactive> {
            override fun createFromParcel(parcel: Parcel): Inactive {
                parcel.readInt()
                return Inactive
            }

            override fun newArray(size: Int): Array<Inactive?> = arrayOfNulls(size)
        }
    }

    object Unavailable : SalonStatus() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unavailable> {
            override fun createFromParcel(parcel: Parcel): Unavailable {
                parcel.readInt()
                return Unavailable
            }

            override fun newArray(size: Int): Array<Unavailable?> = arrayOfNulls(size)
        }
    }

    data class Closed(val isClosedToday: Boolean) : SalonStatus() {

        override fun describeContents(): Int = 0

        /**
         * Encodes the flag as 1 or 0, and the reader treats any nonzero int as true.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isClosedToday) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Closed> {
            override fun createFromParcel(parcel: Parcel): Closed {
                return Closed(
                    isClosedToday = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Closed?> = arrayOfNulls(size)
        }
    }
}
