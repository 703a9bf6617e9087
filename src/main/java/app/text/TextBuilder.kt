/*
 * Joins several Text parts into one, resolving each against the same resources and concatenating
 * the results in argument order. Equality, hashing and toString use the array's contents, not its
 * identity, so two builders with equal parts in the same order are equal. Parceling writes the
 * parts as one parcelable array.
 */
package app.text

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import app.checkin7.ParcelCreator
import Y.l

/**
 * With no parts, resolveCharSequence yields an empty string.
 */
class TextBuilder(
    vararg val args: Text,
) : Text {

    override fun resolveString(
        res: Resources
    ) = super.resolveString(res)

    override fun resolve(
        composer: l,
        changed: Int
    ) = super.resolve(composer, changed)

    // Concatenates the resolved text of every part without a separator
    override fun resolveCharSequence(res: Resources): CharSequence =
        args.joinToString(separator = "") { it.resolveCharSequence(res) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rather than using an is check means a subclass instance never equals a
        // plain TextBuilder.
        if (javaClass != other?.javaClass) return false

        other as TextBuilder

        // Elements are compared pairwise in order, so parts (a, b) are not equal to parts (b, a).
        if (!args.contentEquals(other.args)) return false

        return true
    }

    override fun hashCode() = args.contentHashCode()

    override fun toString() = "TextBuilder(args=${args.contentToString()})"

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeParcelableArray(args, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TextBuilder> = ParcelCreator(28) as Parcelable.Creator<TextBuilder>
    }
}
