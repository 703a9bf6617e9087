/*
 * Holds the title and optional message that MessageDialogFragment shows, and writes them to a
 * Parcel as two parcelables in that order; reading back goes through CREATOR.
 */
package app.ui2

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import salon.map.model.ModelParcelCreator

internal data class MessageDialogArguments(
    val title: Text,
    val message: Text?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(title, flags)
            // A null message is still written as a null entry, so the field layout stays the same.
            writeParcelable(message, flags)
        }
    }

    companion object {
        /**
         * Necessary to acknowledge Parcelable contract. Do not alter or rename value.
         */
        @Suppress("unused")
        @JvmField
        final val CREATOR: Parcelable.Creator<MessageDialogArguments> = ModelParcelCreator(22)
    }
}
