package app.di

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.navigation.destinations.HomeRootDirections
import com.obrolio.android.core.navigation.model.ObroLioDirections
import java.io.Serializable

data class InitialBottomNavAction(
    val tab: HomeRootDirections
) : NavDirections {
  override val actionId: Int = R.id.action_global_selectedTabFragment

  /**
   * The key "tab" must match the argument name the destination reads.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    // The branch is picked from ObroLioDirections, and tab is then cast to the chosen
    // interface, so a tab that does not implement it throws ClassCastException here.
    if (Parcelable::class.java.isAssignableFrom(ObroLioDirections::class.java)) {
      result.putParcelable("tab", this.tab as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ObroLioDirections::class.java)) {
      result.putSerializable("tab", this.tab as Serializable)
    } else {
      throw UnsupportedOperationException(ObroLioDirections::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
