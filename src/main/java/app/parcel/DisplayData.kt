/*
 * Parcelable pair of status text and an Int text color.
 */
package app.parcel

import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayData(
    val text: Text,
    val textColor: Int
) : Parcelable
