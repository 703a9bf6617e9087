package app.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A saved favorite salon with display order. */
@Parcelize
data class Favorite(
    val salonNumber: String,
    val order: Int,
) : Parcelable
