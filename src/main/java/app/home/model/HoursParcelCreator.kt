package app.home.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime

/**
 * Creator for the day's hours (closed or open); [kind] selects which type is read and created.
 * Kind 3 is ClosedHours, any other value OpenHours (kind 4).
 */
class HoursParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            3 -> arrayOfNulls<ParcelSingleton>(size)
            else -> arrayOfNulls<OpenHours>(size)
        }
    }

    @Suppress("deprecation")
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            3 -> ParcelSingleton.also { parcel.readInt() }
            // closeTime is read before openTime, matching the order OpenHours.writeToParcel writes
            // them.
            else -> OpenHours(
                closeTime = parcel.readSerializable() as LocalTime,
                openTime = parcel.readSerializable() as LocalTime
            )
        }
    }
}
