package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import salon.map.model.ModelParcelCreator

/**
 * Which salon the results focus on: none, the first result once results arrive, or one salon.
 */
abstract class FocusedSalonState : Parcelable {
    override fun describeContents(): Int = 0
}

/** No salon focused. */
object Unfocused : FocusedSalonState() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "Unset"

    @JvmField
    val CREATOR: Parcelable.Creator<Unfocused> = ModelParcelCreator(5)
}

/** Focus the first result when the results arrive. */
object NoSelection : FocusedSalonState() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "FirstResult"

    @JvmField
    val CREATOR: Parcelable.Creator<NoSelection> = ModelParcelCreator(2)
}

/** This salon is focused. */
data class SalonFocused2(val salonNumber: String) : FocusedSalonState() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(salonNumber)
    }

    override fun toString(): String = "Focused(salonNumber=$salonNumber)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonFocused2> = ModelParcelCreator(7)
    }
}
