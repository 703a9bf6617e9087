/*
 * Represents the account sign-up feature as one shared instance with constant sources. It parcels
 * as a single int, and the kind 3 branch of MultiParcelCreator reads and discards that int and
 * returns instance.
 */
package app.signup.feature

import app.analytics.source.NotificationType

import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.SignUpFeature

public class AccountFeature private constructor() : SignUpFeature() {
    override val accountSource: AccountSource
        get() = AccountSource.ACCOUNT

    override val signUpSource: NotificationType
        get() = NotificationType.ACCOUNT

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The matching reader skips exactly one int, whatever its value. Writing more or fewer
        // values would misalign any data that follows.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val instance: AccountFeature = AccountFeature()

        @JvmField
        public val CREATOR: Parcelable.Creator<AccountFeature> =
            FeatureParcelCreator(kind = 3) as Parcelable.Creator<AccountFeature>
    }
}
