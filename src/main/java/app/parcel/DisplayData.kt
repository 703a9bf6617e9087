package app.parcel

import android.os.Parcelable
import app.text.Text
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be written inside the parcelized AvailableState.
 */
@Parcelize
data class DisplayData(
    val text: Text,
    val textColor: Int
) : Parcelable
