/*
 * Parcelable banner state holding a single flag, isWelcomeGate.
 */
package app.checkin8

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IsEmpty(
    val isWelcomeGate: Boolean,
) : BannerState(), Parcelable
