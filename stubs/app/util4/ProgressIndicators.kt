// Stand-in for the minified SafeParcelReader helpers the parcel creators call: each hands on to com.google.android.gms.common.internal.safeparcel.SafeParcelReader.
package app.util4

import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

object ProgressIndicators {
    /** validateObjectHeader: checks the object header and gives the position where the object ends. */
    @JvmStatic
    fun readObjectEnd(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    /** createBundle: the Bundle field whose header was just read. */
    @JvmStatic
    fun readBundle(parcel: Parcel, header: Int): Bundle? = SafeParcelReader.createBundle(parcel, header)

    /** skipUnknownField: skips the field whose header was just read. */
    @JvmStatic
    fun skipField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)

    /** ensureAtEnd: checks that reading stopped exactly at end. */
    @JvmStatic
    fun ensureAtEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)
}
