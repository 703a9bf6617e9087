/*
 * Packs eleven unrelated UI and search actions into one no-argument function. caseIndex picks the
 * branch, and owner, payload and extra are cast to that branch's types on each call. Some branches
 * return a value, such as a search result, an adapter, a flag or a pair. Others forward an event
 * to a callback or change the object they were given. Indexes 0 to 9 have their own branch, and
 * every other index falls through to span removal.
 */
package app.mapping

import A2.n0_2
import A2.u0_2
import H.G_2
import Y.Y_2
import android.content.res.Resources
import android.text.SpannableString
import app.helpers.AppHelpers
import app.navigation2.BottomNavFragmentArgs
import app.salon.search.CustomSearchTermSelected
import app.salon.search.TypeAheadResultSelected
import app.search2.BottomSheetScaffolds
import app.search2.CitySearchTerm
import app.search2.LazyListAdapter
import app.search2.PagerAdapter
import app.search2.SalonSheetState
import app.search2.SearchTerm
import app.search2.ZipSearchTerm
import app.text.spans.LinkClickSpan
import app.text.spans.StyledTypefaceSpan
import app.ui.base.BaseViewFragment
import app.ui.base.NavigatingComposeFragment
import app.ui.compose.ActionLambda
import app.ui.screen.DataLongClickHandler
import com.obrolio.android.app.ui.base.layoutmanager.StickyHeadersLinearLayoutManager
import com.obrolio.android.app.ui.fragment.BottomNavFragment
import com.obrolio.android.extensions.ui.ScreenConfig
import com.obrolio.android.core.model.location.LatLong
import Y.P

class SearchActionLambda(
    val owner: Any?,
    val payload: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val repository = owner as SalonSearchRepository
                val query = payload as String
                // A null extra is accepted and passed on as a missing current location; the radius
                // and the result cap are both fixed at 50.
                val nearbyCenter = extra as LatLong?

                val searchRadius = 50.0
                val limit = 50
                repository.dataLayer.searchSalonsNearby(
                    searchString = query,
                    distanceThreshold = searchRadius,
                    resultLimit = limit,
                    latLongNow = nearbyCenter,
                )
            }

            1 -> {
                val headerState = payload as n0_2
                val headerOptions = extra as u0_2
                val layoutManager = owner as StickyHeadersLinearLayoutManager
                StickyHeadersLinearLayoutManager.bindHeaders(layoutManager, headerState, headerOptions)
            }

            2 -> {
                val density = payload as e1.b_2
                // Landscape gets a list adapter built from the density and portrait gets a pager
                // adapter built from extra, so extra is only read in portrait.
                when (owner as ScreenConfig) {
                    ScreenConfig.LANDSCAPE -> {
                        LazyListAdapter(
                            density,
                            G_2(0, 3, 0),
                        )
                    }

                    ScreenConfig.PORTRAIT -> PagerAdapter(extra as J.G_2)
                }
            }

            3 -> {
                val pagerLandscapeWidthDp = payload as Y_2<*>
                val pagerPortraitHeightDp = extra as Y_2<*>
                val salonSheetState = owner as SalonSheetState

                // True only when the dimension that matches the sheet's orientation is above zero.
                // In landscape with a width of 0 and a height of 120 the result is false, because
                // the height is never consulted.
                val screenConfig = salonSheetState.screenConfig
                (screenConfig == ScreenConfig.LANDSCAPE &&
                    (pagerLandscapeWidthDp.value as e1.e_2).value.compareTo(0f) > 0) ||
                    (screenConfig == ScreenConfig.PORTRAIT &&
                        (pagerPortraitHeightDp.value as e1.e_2).value.compareTo(0f) > 0)
            }

            4 -> {
                val hideBottomNavBridge = payload as Y_2<*>
                val isSheetCollapsedBridge = extra as Y_2<*>
                val anchoredState = owner as D.y_2

                // The pair's second element is true when either bridged flag is true; both values
                // must be non-null Booleans or the cast throws.
                val peekHeight = anchoredState.i.value
                BottomSheetScaffolds.defaultHeight
                Pair(
                    peekHeight,
                    hideBottomNavBridge.value as Boolean || isSheetCollapsedBridge.value as Boolean,
                )
            }

            // Case 5 sends free text as a custom search with no location, whereas cases 6 and 7
            // send a type-ahead selection that carries the term's LatLong.
            5 -> {
                val customSearchAction = owner as ActionLambda
                val searchTerm = payload as SearchTerm
                val resources = extra as Resources
                val searchText = AppHelpers.resolveString(searchTerm.searchTerm, resources)
                customSearchAction.invoke(
                    CustomSearchTermSelected(
                        query = searchText,
                    ),
                )
            }

            6 -> {
                val typeAheadOption = owner as ActionLambda
                val zipTerm = payload as ZipSearchTerm
                val contextResources = extra as Resources
                val zipText = AppHelpers.resolveString(zipTerm.zip, contextResources)
                val selectedLatLong = zipTerm.latLong
                typeAheadOption.invoke(
                    TypeAheadResultSelected(latLong = selectedLatLong, query = zipText),
                )
            }

            7 -> {
                val typeAheadHandler = owner as ActionLambda
                val citySearchTerm = payload as CitySearchTerm
                val cityResources = extra as Resources
                // For a city text of Austin and a state text of TX the label is "Austin, TX".
                // Unlike the zip branch, it is built from the text fields directly rather than
                // through the resources.
                val cityLabel = citySearchTerm.city.text + ", " + citySearchTerm.state.text
                typeAheadHandler.invoke(
                    TypeAheadResultSelected(
                        latLong = citySearchTerm.latLong,
                        query = cityLabel,
                    ),
                )
            }

            8 -> {
                val navigationArgs = owner as BottomNavFragmentArgs
                val bottomNav = payload as BottomNavFragment
                val navDirections = extra as q2.E_2
                val targetName = navigationArgs.tab.className

                // Looks inside the bottom navigation host for the fragment whose runtime class is
                // exactly the class named by the tab, so subclasses do not match. A null class
                // name leaves the target null, and Class.forName throws if the name does not
                // resolve.
                val targetFragment =
                    targetName?.let { className ->
                        bottomNav.navHostFragment.value
                            .q()
                            .c
                            .A()
                            .firstOrNull { it::class.java == Class.forName(className) }
                    }

                // Returns Unit when a matching fragment was found and null when none was;
                // BaseViewFragment is tested before NavigatingComposeFragment.
                when (targetFragment) {
                    is BaseViewFragment -> {
                        targetFragment.handleArguments(navDirections.a())
                        Unit
                    }

                    is NavigatingComposeFragment -> {
                        val navArguments = navDirections.a()
                        targetFragment.c0(navArguments)
                        Unit
                    }

                    null -> {
                        null
                    }

                    else -> {
                        // Other fragment types receive the arguments only when a() yields a
                        // non-null bundle, and c0 is called before P.
                        navDirections.a()?.let { bundle ->
                            targetFragment.c0(bundle)
                            targetFragment.P(bundle)
                        }
                        Unit
                    }
                }
            }

            9 -> {
                val onDataLongClick = owner as DataLongClickHandler
                val title = payload as String
                val value = extra as String
                onDataLongClick.onLongClick(title, value)
            }

            else -> {
                val spannableString = owner as SpannableString
                val typefaceSpan = payload as StyledTypefaceSpan
                val linkClickSpan = extra as LinkClickSpan
                // Strips both spans from the given string in place and returns Unit.
                spannableString.removeSpan(typefaceSpan)
                spannableString.removeSpan(linkClickSpan)
            }
        }
}
