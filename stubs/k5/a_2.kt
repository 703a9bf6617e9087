// Material stand-in: k5.a_2 is NavigationBarItemView; B is its icon view, T its badge (null without one), and h on a BadgeDrawable is updateBadgeCoordinates.
package k5

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarItemView

typealias a_2 = NavigationBarItemView

val NavigationBarItemView.B: View get() = findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view)

val NavigationBarItemView.T: BadgeDrawable? get() = badge

fun BadgeDrawable.h(anchor: View, customBadgeParent: FrameLayout?) = updateBadgeCoordinates(anchor, customBadgeParent)
