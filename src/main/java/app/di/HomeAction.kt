/*
 * Describes the navigation to R.id.action_to_home, with the HomeLauncher stored under the key
 * "homeLauncher".
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.home.HomeLauncher
import java.io.Serializable

data class HomeAction(
    val homeLauncher: HomeLauncher,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_home

    /**
     * Builds a fresh Bundle on every read. The test is on the HomeLauncher class, so all values
     * take one branch: Parcelable first, then Serializable, which enums satisfy; a type with
     * neither throws UnsupportedOperationException.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HomeLauncher::class.java)) {
            result.putParcelable("homeLauncher", this.homeLauncher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeLauncher::class.java)) {
            result.putSerializable("homeLauncher", this.homeLauncher as Serializable)
        } else {
            throw UnsupportedOperationException(
                HomeLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }
}
