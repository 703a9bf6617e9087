package app.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Device ensure result. */
@Parcelize
data class EnsureResult(
    val deviceObjectId: Int,
) : Parcelable
