/*
 * Resolves the wrapped Text to a string, wraps it in a SpannableString and passes each
 * SpannedData's resolved text and span to setSpans. Parceling writes the text, the entry count and
 * each entry in order, and CREATOR reads them back in that same order. Equality and hashing
 * compare the wrapped text and the entries by content.
 */
package app.text

import Y.l
import android.content.res.Resources
import android.os.Parcel
import android.text.SpannableString
import app.checkin7.ParcelCreator
import com.obrolio.android.core.ui.util.Text
import app.util2.setSpans

/**
 * [Text] that contains a list of [SpannedData].
 */
class SpanText(
    /**
     * Original text.
     */
    private val text: Text,
    /**
     * An array of [SpannedData] corresponding to original [text].
     */
    private val spannedData: Array<SpannedData>) : Text {

    override fun resolveString(resources: Resources): String {
        return super.resolveString(resources)
    }

    override fun resolve(composer: l, changed: Int) =
        super.resolve(composer, changed)

    override fun resolveCharSequence(res: Resources): CharSequence {
        // The base text is resolved with resolveString, and each entry's text is resolved the same
        // way before setSpans receives it.
        return SpannableString(text.resolveString(res)).also { spannable ->
            spannedData.forEach { data ->
                spannable.setSpans(data.spannableText.resolveString(res), data.span)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(text, flags)
        // The entry count is written first, so CREATOR can size its array before reading the
        // entries.
        dest.writeInt(spannedData.size)
        spannedData.forEach {
            // Entries are written inline through their own writeToParcel instead of as
            // parcelables, so CREATOR must read them with SpannedData.CREATOR directly.
            it.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpanText

        if (text != other.text) return false
        // The entries are compared element by element, in order.
        if (!spannedData.contentEquals(other.spannedData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + spannedData.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "SpanText(text=$text, spannedData=${spannedData.contentToString()})"
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator {
            SpanText(
                it.readParcelable(Text::class.java.classLoader)!!,
                Array(it.readInt()) { _ ->
                    SpannedData.CREATOR.createFromParcel(it)
                }
            )
        }
    }
}
