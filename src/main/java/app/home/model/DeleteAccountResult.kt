package app.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Result of delete-account operation. */
@Parcelize
data class DeleteAccountResult(
    val isValid: Boolean,
    val errorMessage: String?,
) : Parcelable
