/*
 * Wraps a single Text message as the one subheader row of a header list; its rowId is the constant
 * "SUBHEADER", so a list holding two of them would give both the same id.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.home.model.RowParcelCreator
import com.obrolio.android.core.ui.util.Text

data class SubheaderItem(val subHeaderMessage: Text) : DayRowBase() {

    override val rowId: String
        get() = "SUBHEADER"

    override val viewType: Enum<*>
        get() = HeaderKind.SUBHEADER

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(subHeaderMessage as Parcelable, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubheaderItem> = RowParcelCreator(22) as Parcelable.Creator<SubheaderItem>
    }
}
