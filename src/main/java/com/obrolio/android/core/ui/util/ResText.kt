/*
 * Wraps a string resource id as a Text that is resolved through Resources.getText, so any styling
 * in the resource is kept. It can be parcelled or serialized as that single int.
 */
package com.obrolio.android.core.ui.util

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public data class ResText(
    public val id: Int,
) : Text {

    override fun resolveCharSequence(res: Resources): CharSequence =
        res.getText(id)

    /**
     * Only the id is written. createFromParcel reads it back as the first and only int, so the two
     * sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ResText> = object : Parcelable.Creator<ResText> {
            override fun createFromParcel(parcel: Parcel): ResText {
                return ResText(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ResText?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * This string resource id as a Text.
 */
fun Int.toText(): Text = ResText(this)
