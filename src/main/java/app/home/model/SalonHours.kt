/*
 * Describes one day's salon hours, with optional special-hours text, as a Parcelable value. The
 * day is flattened to its name string, and the hours object is written together with its class.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

class SalonHours(
    val dayOfWeek: SalonDay,
    val specialHoursReason: String?,
    val specialHoursTitle: String?,
    val todayHours: ParcelableBase
) : Parcelable {

    companion object {
        // Shared creator; the index selects which type it reads from the parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<SalonHours> = ParcelCreator(24) as Parcelable.Creator<SalonHours>
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalonHours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (specialHoursReason != other.specialHoursReason) return false
        if (specialHoursTitle != other.specialHoursTitle) return false
        if (todayHours != other.todayHours) return false
        return true
    }

    override fun hashCode(): Int {
        var result = dayOfWeek.hashCode()
        result = result * 31 + (specialHoursReason?.hashCode() ?: 0)
        result = result * 31 + (specialHoursTitle?.hashCode() ?: 0)
        // todayHours is non-null, so its hashCode is called directly, while the two optional
        // strings fall back to 0.
        result = result * 31 + todayHours.hashCode()
        return result
    }

    override fun toString(): String =
        "SalonHours(dayOfWeek=$dayOfWeek, specialHoursReason=$specialHoursReason, specialHoursTitle=$specialHoursTitle" +
            ", todayHours=$todayHours)"

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The day is stored only as its name string, so the read side has to map that name back to
        // a SalonDay.
        writeString(dayOfWeek.name)
        writeString(specialHoursReason)
        writeString(specialHoursTitle)
        // writeParcelable records the class name before the object's own fields, so the concrete
        // class of todayHours can be recreated on reading.
        writeParcelable(todayHours, flags)
    }
}
