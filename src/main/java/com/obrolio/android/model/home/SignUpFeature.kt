/*
 * Models what led to a sign-up as a closed set of parcelable cases. Each case maps itself to one
 * fixed AccountSource and one SignUpSource value, so callers read both from a single value. Only
 * Favorite carries data: the salon and its FavoriteSource.
 */
package com.obrolio.android.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import com.obrolio.android.model.analytics.FavoriteSource
import com.obrolio.android.model.network.webservices.result.Salon
import kotlinx.parcelize.Parcelize
import com.obrolio.android.model.analytics.AccountSource
import app.analytics.source.NotificationType as SignUpSource

@Keep
sealed class SignUpFeature : Parcelable {

    abstract val accountSource: AccountSource
    /**
     * SignUpSource is the imported NotificationType under an alias.
     */
    abstract val signUpSource: SignUpSource

    /**
     * As a data class, two Favorite values with equal salon and favoriteSource compare equal.
     */
    @Parcelize
    data class Favorite(
        val salon: Salon,
        val favoriteSource: FavoriteSource,
    ) : SignUpFeature() {
        override val accountSource: AccountSource
            get() = AccountSource.FAVORITE

        override val signUpSource: SignUpSource
            get() = SignUpSource.FAVORITE
    }

    /**
     * As an object it has no fields, so it parcels with no payload and every use shares one
     * instance.
     */
    @Parcelize
    object HaircutReminderSignUpFeature : SignUpFeature() {
        override val accountSource: AccountSource
            get() = AccountSource.HAIRCUT_REMINDER

        override val signUpSource: SignUpSource
            get() = SignUpSource.HAIRCUT_REMINDER
    }

    @Parcelize
    object AccountSignUpFeature : SignUpFeature() {
        override val accountSource: AccountSource
            get() = AccountSource.ACCOUNT

        override val signUpSource: SignUpSource
            get() = SignUpSource.ACCOUNT
    }
}
