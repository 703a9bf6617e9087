package com.obrolio.android.core.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so subclasses must live in this package and module.
 */
@Keep
@Parcelize
sealed class HomeLauncher : Parcelable {
}
