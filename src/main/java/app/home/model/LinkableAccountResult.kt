package app.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Linkable account information. */
@Parcelize
data class LinkableAccountResult(
    val linkableAccountType: AuthMethod,
    val shouldLink: Boolean,
) : Parcelable
