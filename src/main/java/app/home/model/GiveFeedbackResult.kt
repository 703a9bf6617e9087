package app.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Result of give-feedback operation. */
@Parcelize
data class GiveFeedbackResult(
    val isValid: Boolean,
    val errorMessage: String?,
) : Parcelable
