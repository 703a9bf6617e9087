/*
 * Pairs a Text with a ParcelableSpan and writes both as nested parcelables. CREATOR reads them
 * back in the same order.
 */
package app.text

import android.os.Parcel
import android.os.Parcelable
import android.text.ParcelableSpan
import app.checkin7.ParcelCreator
import com.obrolio.android.core.ui.util.Text

data class SpannedData(
    val spannableText: Text,
    val span: ParcelableSpan) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(spannableText, flags)
        dest.writeParcelable(span, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator {
            SpannedData(
                it.readParcelable(Text::class.java.classLoader)!!,
                it.readParcelable(ParcelableSpan::class.java.classLoader)!!)
        }
    }
}
