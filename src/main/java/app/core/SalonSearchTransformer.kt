package app.core

import android.os.Parcel
import android.os.Parcelable
import app.core2.InlineError
import com.obrolio.android.core.ui.util.Text

/**
 * The parcel creator shared by the app's parcelable values; kind picks the value it reads. Kind 14
 * reads an InlineError: its text, then its validation flag as 1/0, the order InlineError writes.
 */
class SalonSearchTransformer(private val kind: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        14 -> InlineError(
            parcel.readParcelable<Parcelable>(InlineError::class.java.classLoader) as Text?,
            parcel.readInt() != 0,
        )
        else -> throw IllegalStateException("No parcelable value of kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        14 -> java.lang.reflect.Array.newInstance(InlineError::class.java, size) as Array<Any?>
        else -> arrayOfNulls(size)
    }
}
