/*
 * Composes the search tab: the view model's state is collected into Compose state and drawn by
 * SearchContent, while one effect collects the view model's one-off actions and turns each into
 * navigation, a sort sheet, a result-returning launch through onStartActivityForResult, or an
 * outside intent. Both location-settings actions share code 0, since each hands over an
 * IntentSenderRequest built from a resolvable exception's resolution. Actions from the content
 * travel back the other way, wrapped and dispatched to the view model on this composition's scope.
 */
package com.obrolio.android.search.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import app.analytics.source.SearchDetailsSource
import app.home.MainNavigator
import app.salon.search.AppSettingsEvent
import app.salon.search.CallSalon
import app.salon.search.OpenDirections
import app.salon.search.RequestLocationPermission
import app.salon.search.RequestLocationService
import app.salon.search.ResolveLocationSettings
import app.salon.search.SalonSearchViewModel
import app.salon.search.SearchEvent
import app.salon.search.SearchState
import app.salon.search.ShowCheckIn
import app.salon.search.ShowSalonDetails
import app.salon.search.ShowSortBottomSheet
import app.search2.SearchContent
import app.search2.rememberSearchPagerState
import com.obrolio.android.core.model.home.StartingPoint
import search.SearchSortArguments
import search.SearchSortOrdersBottomSheetDialogFragment
import searchscreen.CheckInRestorationCreator

/**
 * The search tab's screen: draws the view model's state and carries out its effects. Request code
 * 0 resolves the location settings, 1 asks for the location permission, 2 opens the app's settings.
 */
@Composable
internal fun SearchFragmentComposable(
    viewModel: SalonSearchViewModel,
    onStartActivityForResult: (Int, Any?, ActivityOptionsCompat?) -> Unit,
    consentController: MainNavigator,
) {
    // Each emission of the state flow recomposes this function; the value is cast to SearchState
    // before it reaches SearchContent.
    val searchState by viewModel.stateFlow.collectAsState()
    val sheetViewModel = rememberSearchPagerState()
    // This scope is handed to every dispatch and is cancelled when this composable leaves the
    // composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val view = LocalView.current

    // Keyed on viewModel, so the collection starts once, survives recompositions, and restarts
    // only when a different view model is passed.
    LaunchedEffect(viewModel) {
        viewModel.actionFlow.collect { effect ->
            when (effect) {
                is ShowCheckIn -> consentController.navigateToStartingPoint(
                    StartingPoint.CheckIn(effect.salon, null, SearchDetailsSource(effect.searchSource)),
                )
                is ShowSalonDetails -> consentController.navigateToStartingPoint(
                    StartingPoint.SalonDetails(effect.listPosition, effect.salon, effect.source),
                )
                is ShowSortBottomSheet -> {
                    // The sheet is a dialog fragment, so it needs the child fragment manager of
                    // the SearchFragment that hosts this Compose view, which is found from the
                    // view's place in the view tree.
                    val fragment = view.findFragment<SearchFragment>()
                    SearchSortOrdersBottomSheetDialogFragment().apply {
                        // The current sort order goes to the sheet in its arguments bundle under
                        // this key.
                        arguments = bundleOf("arguments_key" to SearchSortArguments(effect.searchSortOrder))
                    }.show(fragment.childFragmentManager, "SearchSortsBottomSheetDialogFragment")
                }
                // Code 1 passes both fine and coarse location as one array, so both are asked for
                // in a single request.
                RequestLocationPermission -> onStartActivityForResult(
                    1,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    null,
                )
                is ResolveLocationSettings -> onStartActivityForResult(
                    0,
                    IntentSenderRequest.Builder(effect.result.exception.resolution).build(),
                    null,
                )
                is RequestLocationService -> onStartActivityForResult(
                    0,
                    IntentSenderRequest.Builder(effect.resolvable.resolvableException.resolution).build(),
                    null,
                )
                // Code 2 opens this app's page in the system settings; the package URI built from
                // the context's package name selects the app.
                AppSettingsEvent -> onStartActivityForResult(
                    2,
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)),
                    null,
                )
                is OpenDirections -> {
                    val salon = effect.salon
                    // Both the centre and the query are the salon's coordinates; for latitude 40.7
                    // and longitude -74.0 this gives geo:40.7,-74.0?q=40.7%2C-74.0, because
                    // Uri.encode escapes the comma.
                    val uri = Uri.parse("geo:${salon.latitude},${salon.longitude}?q=" + Uri.encode("${salon.latitude},${salon.longitude}"))
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                is CallSalon -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + effect.phoneNumber)))
                else -> Unit
            }
        }
    }

    // Every action from the content is cast to SearchEvent and wrapped in a
    // CheckInRestorationCreator with a null second argument before it reaches the view model.
    SearchContent(
        actionCallback = { action ->
            viewModel.dispatch(scope, CheckInRestorationCreator(action as SearchEvent, null))
        },
        searchState = searchState as SearchState,
        sheetViewModel = sheetViewModel,
    )
}
