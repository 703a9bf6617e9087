/*
 * Holds the texts, id and optional payload of a SimpleDialogFragment; @Parcelize generates its
 * Parcel code.
 */
package app.ui2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleDialogArguments(
    val title: String?,
    val message: String?,
    val positiveButtonText: String,
    val negativeButtonText: String?,
    val dialogId: String,
    val t: Parcelable? = null
) : Parcelable
