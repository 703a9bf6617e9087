/*
 * Home destination carrying a HomeLauncher; it names a home fragment class, is parceled by writing
 * that launcher and is created through DirectionsParcelCreator(14).
 */
package app.navigation.destinations

import android.os.Parcel
import android.os.Parcelable
import app.home.model.DirectionsParcelCreator
import app.signup.feature.CompleteProfileCreator
import com.obrolio.android.core.model.home.HomeLauncher
import com.obrolio.android.core.navigation.model.HomeDirections

data class HomeRootDirections(val homeLauncher: HomeLauncher) : HomeDirections() {
    /**
     * The no-argument form defaults the launcher to CompleteProfileCreator.
     */
    constructor() : this(CompleteProfileCreator)
    override val className: String = "com.obrolio.android.home.ui.fragment.HomeFragment"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable needs homeLauncher to be Parcelable, and the flags pass through
        // unchanged.
        dest.writeParcelable(homeLauncher, flags)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Root(homeLauncher=$homeLauncher)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeRootDirections> = DirectionsParcelCreator(14) as Parcelable.Creator<HomeRootDirections>
    }
}
