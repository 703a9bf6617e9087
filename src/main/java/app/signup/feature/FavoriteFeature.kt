/*
 * Carries a salon and the source of a favorite action as a sign-up feature whose account and
 * notification sources are fixed. Parcelling writes the salon's own fields and then the enum name.
 * The kind 1 branch of MultiParcelCreator rebuilds it in that order, reading the salon through
 * Salon.CREATOR and then the name.
 */
package app.signup.feature

import app.analytics.source.NotificationType

import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.analytics.FavoriteSource
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.webservices.result.Salon

public data class FavoriteFeature(
    val salon: Salon,
    val favoriteSource: FavoriteSource,
) : SignUpFeature() {
    override val accountSource: AccountSource
        get() = AccountSource.FAVORITE

    override val signUpSource: NotificationType
        get() = NotificationType.FAVORITE

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Write order must match kind 1 in FeatureParcelCreator: the Salon fields first, then the
        // enum name.
        salon.writeToParcel(parcel, flags)
        // The constant is stored by name and read back with valueOf, so renaming a FavoriteSource
        // constant makes older parcels throw IllegalArgumentException.
        parcel.writeString(favoriteSource.name)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Favorite(salon=$salon, favoriteSource=$favoriteSource)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<FavoriteFeature> =
            FeatureParcelCreator(kind = 1) as Parcelable.Creator<FavoriteFeature>
    }
}
