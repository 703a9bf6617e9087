/*
 * Keeps a NavigationBarView's checked menu item in step with the current navigation destination,
 * holding the view only through a weak reference. Each call to a checks every menu item whose id
 * matches the destination or one of its ancestors. Once the view has been collected, the listener
 * removes itself from navController.
 */
package app.navigation3

import android.os.Bundle
import java.lang.ref.WeakReference
import q2.D_2
import q2.I_2
import q2.f_2
import q2.r_2
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView

class NavigationMenuSync(
    private val viewRef: WeakReference<NavigationBarView>,
    private val navController: I_2
) : r_2 {
  override fun a(
    controller: I_2,
    destination: D_2,
    arguments: Bundle?
  ) {
    val view = viewRef.get()
    if (view == null) {
      // The view is gone, so stop listening for destination changes.
      navController.removeOnDestinationChangedListener(this)
      return
    }

    if (destination is f_2) return
    val menu = view.menu
    val size = menu.size();
    for (i in 0 until size) {
      val item = menu.getItem(i)
      // Matching against the whole hierarchy means an item for a parent graph is checked while a
      // nested destination is shown.
      if (destination.hierarchy.any { it.id == item.itemId }) {
        item.isChecked = true
      }
    }
  }
}
