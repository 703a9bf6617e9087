/*
 * Carries an icon resource id plus message and name strings for a header list row of kind OP_MOD;
 * OpModItemHolder shows these fields, and writeToParcel writes them as id, icon, message, name.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.home.model.RowParcelCreator

data class OpModItem(
    val id: String,
    val icon: Int,
    val message: String,
    val name: String
) : DayRowBase() {

    override val rowId: String
        get() = id

    override val viewType: Enum<*>
        get() = HeaderKind.OP_MOD

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(icon)
        dest.writeString(message)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpModItem> = RowParcelCreator(21) as Parcelable.Creator<OpModItem>
    }
}
