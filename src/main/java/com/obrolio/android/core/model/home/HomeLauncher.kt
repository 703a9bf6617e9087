package com.obrolio.android.core.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Abstract rather than sealed: its subclasses live in app.signup.feature.
 */
@Keep
abstract class HomeLauncher : Parcelable {
}
