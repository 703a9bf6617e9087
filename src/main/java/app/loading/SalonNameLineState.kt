package app.loading

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text

/**
 * Loaded content of the salon name line.
 *
 * @param isFavorite Is the salon a favorite.
 * @param salonName The salon name to display.
 * @param salonNameContentDescription The salon name content description for accessibility.
 */
data class SalonNameLineState(
    val isFavorite: Boolean,
    val salonName: Text?,
    val salonNameContentDescription: Text?,
) : SearchTermBlock(), SalonNameLineText {

    /** The name line's accessibility text. */
    override val text: Text? get() = salonNameContentDescription

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The boolean is written as 1 or 0; the creator reads it back by comparing against zero.
        dest.writeInt(if (isFavorite) 1 else 0)
        // This write order must match the kind 0 reads in SalonParcelableCreator.
        dest.writeParcelable(salonName, flags)
        dest.writeParcelable(salonNameContentDescription, flags)
    }

    override fun toString(): String =
        "Loaded(isFavorite=$isFavorite, salonName=$salonName, " +
            "salonNameContentDescription=$salonNameContentDescription)"

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Android Parcel framework looks
         * for it. Kind 0 builds this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SalonNameLineState> =
            SalonParcelableCreator(0) as Parcelable.Creator<SalonNameLineState>
    }
}

/** A salon name line that supplies its accessibility text. */
interface SalonNameLineText {
    val text: Text?
}
