/*
 * Models the selected bottom navigation tab, with each variant giving the navigation directions to
 * open and the fragment class name for that tab. Search picks both its destination and its
 * fragment from one redesign flag. Home converts any NavDirections it is given into Directions
 * before storing them. NoTab returns null for both.
 */
package com.obrolio.android.ui

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.toDirections
import bh.Directions
import com.obrolio.android.R
import com.obrolio.android.model.analytics.SearchSource
import com.obrolio.android.model.home.HomeLauncher
import com.obrolio.android.model.search.SearchViewType
import kotlinx.parcelize.Parcelize
import sg.ScreenDirections
import ye.SearchDestinations

@Keep
sealed class BottomNavTab: Parcelable {
  /**
   * Null only for NoTab; every other tab returns non-null values.
   */
  abstract val directions: NavDirections?
  abstract val className: String?

  @Parcelize
  object AccountTab: BottomNavTab() {

    override val directions: NavDirections
      get() = ActionOnlyNavDirections(R.id.accountAction)

    override val className: String
      get() = "com.obrolio.android.account.ui.fragment.AccountFragment"
  }

  /**
   * The public constructor derives navDirections from isSearchRedesign, so directions and
   * className always point at the same search variant.
   */
  @Parcelize
  data class SearchTab private constructor(
    private val navDirections: Directions,
    val isSearchRedesign: Boolean
  ): BottomNavTab() {
    override val directions: NavDirections
      get() = navDirections

    override val className: String
      get() =
        if (isSearchRedesign) "com.obrolio.android.search.ui.fragment.SearchFragment"
        else "com.obrolio.android.search.ui.fragment.LegacySearchFragment"

    constructor(
      source: SearchSource,
      searchViewType: SearchViewType,
      isSearchRedesign: Boolean
    ) : this(
      navDirections = if (isSearchRedesign) {
        // Redesign and Legacy receive the same source and view type; only the destination variant
        // changes.
        SearchDestinations.Redesign(
          source,
          searchViewType
        ).toDirections()
      } else {
        SearchDestinations.Legacy(
          source,
          searchViewType
        ).toDirections()
      },
      isSearchRedesign
    )

    /**
     * Prints Search rather than SearchTab, listing the stored directions and the flag.
     */
    override fun toString(): String =
      "Search(navDirections=$navDirections, isSearchRedesign=$isSearchRedesign)"
  }

  @Parcelize
  object NoTab: BottomNavTab() {
    override val directions: NavDirections?
      get() = null
    override val className: String?
      get() = null
  }

  @Parcelize
  data class HomeTab private constructor(
    override val directions: Directions
  ): BottomNavTab() {
    override val className: String
      get() = "com.obrolio.android.home.ui.fragment.HomeFragment"

    /**
     * The default home tab starts from the Idle home launcher.
     */
    constructor(): this(ScreenDirections.home(HomeLauncher.Idle))
    /**
     * Accepts any NavDirections and converts it with toDirections into the Directions type that
     * the primary constructor stores.
     */
    constructor(navDirections: NavDirections): this(
      navDirections.toDirections()
    )

    /**
     * Prints Home rather than HomeTab.
     */
    override fun toString(): String = "Home(directions=$directions)"
  }
}
