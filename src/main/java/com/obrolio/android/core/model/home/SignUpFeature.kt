/*
 * Declares an abstract Parcelable base that requires each subclass to supply a NotificationType
 * and an AccountSource.
 */
package com.obrolio.android.core.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import com.obrolio.android.core.model.analytics.AccountSource
import kotlinx.parcelize.Parcelize
import app.analytics.source.NotificationType

@Keep
abstract class SignUpFeature : Parcelable {

    abstract val signUpSource: NotificationType
    abstract val accountSource: AccountSource
}
