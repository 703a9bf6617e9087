/*
 * Turns a parcelable destination into the navigation value passed to
 * ProgressIndicators.wrapDirections. It first matches the abstract family (home, base or search)
 * and then the concrete destination. Arguments such as homeLauncher, source and searchViewType are
 * read from the matched instance through smart casts. getDirections is open, so a subclass can
 * replace the whole mapping.
 */
package com.obrolio.android.core.navigation.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.navigation.destinations.BaseDirections
import app.navigation.destinations.FavoritesDirections
import app.navigation.destinations.HomeRootDirections
import app.navigation.destinations.RootDirections
import app.navigation.destinations.SearchRootDirections
import app.navigation.destinations.UnchangedDirections
import app.di.HomeAction as ActionGlobalHome
import app.di.SearchAction as ActionGlobalSearch
import app.nav.directions.NavDirectionsProvider
import progress.ProgressIndicators
import q2.E_2
import q2.a_2

@Keep
public abstract class ObroLioDirections : Parcelable {
    public abstract val className: String?

    /**
     * Each nested when maps the known destinations; one that is not mapped here gives null. Only
     * non-null results are passed to ProgressIndicators.wrapDirections.
     */
    public open fun getDirections(navDirectionsProvider: NavDirectionsProvider): E_2? =
        when (this) {
            is HomeDirections -> when (this) {
                is HomeRootDirections -> ActionGlobalHome(homeLauncher)
                else -> null
            }
            // These destinations are reached through a bare action id.
            is BaseDirections -> when (this) {
                is RootDirections -> a_2(2131296328)
                is FavoritesDirections -> a_2(2131296670)
                else -> null
            }
            is SearchDirections -> when (this) {
                is SearchRootDirections -> ActionGlobalSearch(source, searchViewType)
                else -> null
            }
            // UnchangedDirections is compared by equality rather than matched by type. It gives
            // null like any unmapped destination, so the let step and wrapDirections are skipped.
            UnchangedDirections -> null
            else -> null
        }?.let(ProgressIndicators::wrapDirections)
}
