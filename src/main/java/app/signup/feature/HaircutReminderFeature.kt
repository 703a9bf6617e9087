/*
 * Represents the haircut reminder sign-up feature as one shared instance with constant sources. It
 * parcels as one int, and the kind 2 branch of MultiParcelCreator reads and ignores that int and
 * returns instance.
 */
package app.signup.feature

import app.analytics.source.NotificationType

import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.SignUpFeature

public class HaircutReminderFeature private constructor() : SignUpFeature() {
    override val accountSource: AccountSource
        get() = AccountSource.HAIRCUT_REMINDER

    override val signUpSource: NotificationType
        get() = NotificationType.HAIRCUT_REMINDER

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The value does not matter, but the count does: the reader consumes exactly one int.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val instance: HaircutReminderFeature = HaircutReminderFeature()

        @JvmField
        public val CREATOR: Parcelable.Creator<HaircutReminderFeature> =
            FeatureParcelCreator(kind = 2) as Parcelable.Creator<HaircutReminderFeature>
    }
}
