/*
 * Wraps a fixed string as a Text that resolves to that string unchanged. Equality and hashing
 * compare the string alone, and parceling writes only the string.
 */
package app.text

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import app.checkin7.ParcelCreator
import Y.l

class StringText(
    val string: String,
) : Text {

    /**
     * Delegates to the interface's default implementation, so this override adds no behaviour of
     * its own.
     */
    override fun resolveString(
        res: Resources
    ) = super.resolveString(res)

    override fun resolve(
        composer: l,
        changed: Int
    ) = super.resolve(composer, changed)

    /**
     * The Resources argument is ignored, so the same text comes back under any locale or
     * configuration.
     */
    override fun resolveCharSequence(res: Resources): CharSequence = string

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringText) return false

        if (string != other.string) return false

        return true
    }

    /**
     * Hashing only the string keeps hashCode consistent with equals, which compares nothing else.
     */
    override fun hashCode() = string.hashCode()

    override fun toString() = "StringText(string=$string)"

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only the string goes into the parcel, so reading it back yields one string and nothing
        // more.
        dest.writeString(string)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StringText> = ParcelCreator(27) as Parcelable.Creator<StringText>
    }
}
