package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.navigation2.TabDestination
import com.obrolio.android.R
import com.obrolio.android.core.navigation.model.ObroLioDirections
import java.io.Serializable

data class BottomNavAction(
    val tab: ObroLioDirections,
    val startingPoint: TabDestination? = null,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_tab_graph

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on ObroLioDirections itself, so every tab value takes the same branch.
        // Parcelable is preferred when both apply, and a type with neither throws.
        if (Parcelable::class.java.isAssignableFrom(ObroLioDirections::class.java)) {
            result.putParcelable("tab", this.tab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ObroLioDirections::class.java)) {
            result.putSerializable("tab", this.tab as Serializable)
        } else {
            throw UnsupportedOperationException(
                ObroLioDirections::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        // A destination inside the tab, which the tab host opens once the tab shows.
        if (this.startingPoint != null) result.putParcelable("startingPoint", this.startingPoint)
        return result
    }
}
