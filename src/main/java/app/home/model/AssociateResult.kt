package app.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Result of an associate operation. */
@Parcelize
data class AssociateResult(
    val isValid: Boolean,
    val errorMessage: String?,
) : Parcelable
