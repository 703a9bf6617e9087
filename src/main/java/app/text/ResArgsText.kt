/*
 * Holds a string resource id and its format arguments, and formats them against Resources when
 * resolved. Any argument that is itself a Text is resolved first. For parceling, writeToParcel
 * writes the id, the argument count and then each argument, and CREATOR reads them back in that
 * same order.
 */
package app.text

import Y.l
import android.content.res.Resources
import android.os.Parcel
import androidx.annotation.StringRes
import app.checkin7.ParcelCreator
import com.obrolio.android.core.ui.util.Text

/**
 * [Text] that reads string from resources with format arguments.
 */
class ResArgsText(
    /**
     * String resource id.
     */
    @StringRes val resId: Int,
    /**
     * Format arguments; any [Text] argument is resolved before formatting.
     */
    private val args: Array<Any>) : Text {

    override fun resolveString(resources: Resources): String {
        return super.resolveString(resources)
    }

    override fun resolve(composer: l, changed: Int) =
        super.resolve(composer, changed)

    override fun resolveCharSequence(res: Resources): CharSequence {
        // Nested Text arguments become their resolved character sequences. Other arguments pass
        // through unchanged, so getString formats them as given.
        val args = args.map {
            if (it is Text) {
                it.resolveCharSequence(res)
            } else {
                it
            }
        }.toTypedArray()

        return res.getString(
            resId, *args
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
        // The count is written before the values so that CREATOR knows how many values to read
        // back.
        dest.writeInt(args.size)
        args.forEach(dest::writeValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality requires the exact same class, so a subclass never equals a ResArgsText.
        if (javaClass != other?.javaClass) return false

        other as ResArgsText

        if (resId != other.resId) return false
        // Arrays are compared element by element rather than by identity, and hashCode uses the
        // matching content hash.
        if (!args.contentEquals(other.args)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + args.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ResArgsText(id=$resId, args=${args.contentToString()})"
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator {
            // Reads in write order: the id, then the count, then that many values. A null value
            // read back fails the cast to Any.
            ResArgsText(
                it.readInt(),
                Array(it.readInt()) { _ -> it.readValue(null) as Any }
            )
        }
    }
}
