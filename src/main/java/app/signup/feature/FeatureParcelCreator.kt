/*
 * Rebuilds sign-up features and FavoriteWithState from a parcel; the kind chosen at construction
 * picks the type. newArray and createFromParcel branch the same way: kinds 1, 2 and 3, with every
 * other kind falling to FavoriteWithState. Each branch reads fields in a fixed order, which must
 * match how the value was written.
 */
package app.signup.feature

import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.FavoriteSource
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable creator of the sign-up features and of FavoriteWithState; [kind] selects which one it
 * builds (the kinds of MultiParcelCreator that are constructed: 1, 2, 3 and 22).
 */
class FeatureParcelCreator(
    @JvmField val kind: Int,
) : Parcelable.Creator<Any> {
    override fun newArray(size: Int): Array<out Any?> =
        when (kind) {
            1 -> arrayOfNulls<FavoriteFeature>(size)
            2 -> arrayOfNulls<HaircutReminderFeature>(size)
            3 -> arrayOfNulls<AccountFeature>(size)
            else -> arrayOfNulls<FavoriteWithState>(size)
        }

    override fun createFromParcel(
        parcel: Parcel,
    ): Any {
        when (kind) {
            1 -> {
                return FavoriteFeature(
                    salon = parcelableCreator<Salon>().createFromParcel(parcel),
                    favoriteSource = FavoriteSource.valueOf(parcel.readString()!!),
                )
            }
            2 -> {
                // The int is read only to move past it; kind 2 returns
                // HaircutReminderFeature.instance whatever it holds.
                parcel.readInt()
                return HaircutReminderFeature.instance
            }
            3 -> {
                parcel.readInt()
                return AccountFeature.instance
            }
            else -> {
                // Reads an int, then a string, then a FavoriteState name. A null string fails at
                // the !!, and an unknown name makes valueOf throw.
                return FavoriteWithState(
                    parcel.readInt(),
                    parcel.readString()!!,
                    FavoriteState.valueOf(parcel.readString()!!),
                )
            }
        }
    }
}
