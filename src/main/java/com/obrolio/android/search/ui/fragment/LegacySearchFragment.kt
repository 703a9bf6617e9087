/*
 * Runs a salon search screen that combines a map, a salon results list and a type-ahead
 * suggestions list, driven by a view model built from the factory this fragment assembles in
 * injectDependencies. View signals such as map clicks, sampled camera moves, list scrolls, text
 * and focus changes, button clicks and adapter callbacks are merged into flows of SearchAction and
 * handed to onEvent. The view model answers through renderState with a full SearchViewState and
 * through handleEvent with one-off SearchViewEvents such as permission requests, dialogs and
 * navigation. Camera moves chosen while rendering go through salonsRefreshFlow to a separate
 * collector that moves the map. The MapView's lifecycle is forwarded by hand from the fragment's
 * own callbacks, and dialog and sort-sheet results come back through the listener interfaces as
 * further actions.
 */
package com.obrolio.android.search.ui.fragment

import adapter.SalonsAdapter
import adapter.TypeAheadAdapter
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import base.BaseCoreFragment
import com.obrolio.android.R.color as AppColor
import com.obrolio.android.R.dimen as AppDimen
import com.obrolio.android.R.string as AppString
import com.obrolio.android.model.search.SearchSortOrder
import com.obrolio.android.search.R
import com.obrolio.android.search.ui.view.CollapsedSearchToolbarState
import com.obrolio.android.search.ui.view.SearchMotionLayout
import com.obrolio.android.search.ui.view.StaticSearchToolbarState
import com.obrolio.android.search.ui.view.map.MapType
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.ui.base.layoutmanager.StickyHeadersLinearLayoutManager
import databinding.LegacySearchBinding
import decoration.CardItemDecoration
import decoration.InsetDividerDecoration
import decoration.InsetItemDecoration
import decoration.TypeAheadSpaceItemDecoration
import di.DaggerSearchComponent
import di.SearchComponent
import dialog.DialogResultListener
import app.ui2.MessageDialogFragment
import app.ui2.SimpleDialogFragment
import divider.SimpleDividerDecoration
import extensions.clicks
import app.ui.insets.doOnApplyWindowInsets
import extensions.endIconClicks
import extensions.focusChanges
import com.obrolio.android.core.ui.xml.extensions.hideKeyboard
import extensions.pixelSize
import extensions.requestApplyInsetsWhenAttached
import extensions.scrollEvents
import extensions.scrollStateChanges
import extensions.setDrawables
import extensions.showKeyboard
import extensions.skipInitialValue
import com.obrolio.android.core.ui.xml.extensions.textChanges
import extensions.updateText
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import loading.LoadState
import navigation.launchStartingPoint
import presentation.CameraUpdateRequest
import presentation.CurrentLocationButtonState
import presentation.ResultsDisplayMode
import presentation.SearchAction
import presentation.SearchModel
import presentation.SearchViewEvent
import com.obrolio.android.search.viewmodel.SearchViewModel
import presentation.SearchViewState
import settings.appSettingsIntent
import typeahead.SearchResultMapper
import typeahead.TypeAheadSource
import util.showSafe
import views.showChild
import views.showChildren
import java.util.Objects

/**
 * The base class gets a lambda that casts the fragment back and reads viewModelFactory; because
 * that property is lateinit, reading it before injectDependencies has run throws
 * UninitializedPropertyAccessException.
 */
public class LegacySearchFragment :
  BaseCoreFragment<SearchViewState, SearchViewEvent, LegacySearchBinding>({ fragment ->
    (fragment as LegacySearchFragment).viewModelFactory
  }),
  DialogResultListener<Parcelable>,
  SortOrderListener {

  // Registered in onViewCreated against the view lifecycle; handleEvent disables it before
  // re-dispatching back so the press is not turned into another BackPressed action.
  public lateinit var onBackPressedCallback: OnBackPressedCallback

  // Assigned only at the end of injectDependencies.
  public lateinit var viewModelFactory: SearchViewModel.Factory

  public var hasRestoredState: Boolean = false

  // Both adapters are created with the fragment and so outlive each view; onDestroyView detaches
  // them from their RecyclerViews.
  public val salonsAdapter: SalonsAdapter = SalonsAdapter()
  public val typeAheadAdapter: TypeAheadAdapter = TypeAheadAdapter()

  // Starts out completed so the first render has nothing running to cancel.
  public var currentJob: Job = Job().apply { complete() }

  // With replay 1, DROP_OLDEST and no extra buffer, tryEmit always succeeds without suspending and
  // only the newest request is kept, so a request emitted before the camera collector subscribes
  // is still delivered when it starts.
  public val salonsRefreshFlow: MutableSharedFlow<CameraUpdateRequest> = MutableSharedFlow(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  // Launchers are registered as field initializers, which keeps them registered before the
  // fragment is created as the Activity Result API requires.
  public val singlePermissionLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // The result code and data are ignored; any return from the settings screen is reported the
      // same way.
      onEvent(SearchAction.AppSettingsClosed)
    }
  // The permission-to-granted map is passed on unchanged, keyed by the permission strings
  // requested in handleEvent.
  public val permissionsLauncher: ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result:
      Map<String, @JvmSuppressWildcards Boolean> ->
      onEvent(SearchAction.LocationPermissionsResult(result))
    }

  // Only the result code of the location-settings resolution is forwarded; the returned Intent is
  // dropped.
  public val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
    registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result:
      ActivityResult ->
      onEvent(SearchAction.LocationResolutionResult(result.resultCode))
    }

  // attachToParent is false because the fragment framework adds the returned root view to the
  // container itself.
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LegacySearchBinding =
    LegacySearchBinding.inflate(inflater, container, false)

  // Builds the object graph by hand; the cast fails with ClassCastException for any component that
  // is not a DaggerSearchComponent.
  override fun injectDependencies(component: SearchComponent) {
    val searchComponent = component as DaggerSearchComponent
    // Each getter is wrapped in requireNonNull, so a null from the component fails here
    // immediately with that message instead of later inside the model.
    appDispatchers = Objects.requireNonNull(
      searchComponent.coreComponent.appDispatchers(),
      "Cannot return null from a non-@Nullable component method"
    )
    analytics = Objects.requireNonNull(
      searchComponent.analyticsComponent.analytics(),
      "Cannot return null from a non-@Nullable component method"
    )
    // appDispatchers() is read a second time for the model; whether this is the same instance as
    // the fragment's depends on the component.
    val modelDispatchers = Objects.requireNonNull(
      searchComponent.coreComponent.appDispatchers(),
      "Cannot return null from a non-@Nullable component method"
    )
    val locationRepository = Objects.requireNonNull(
      searchComponent.coreComponent.locationRepository(),
      "Cannot return null from a non-@Nullable component method"
    )
    val salonRepository = Objects.requireNonNull(
      searchComponent.coreComponent.salonRepository(),
      "Cannot return null from a non-@Nullable component method"
    )
    val preferencesStore = Objects.requireNonNull(
      searchComponent.coreComponent.preferencesStore(),
      "Cannot return null from a non-@Nullable component method"
    )
    val waitTimeRepository = Objects.requireNonNull(
      searchComponent.coreComponent.waitTimeRepository(),
      "Cannot return null from a non-@Nullable component method"
    )
    val geocodingService = Objects.requireNonNull(
      searchComponent.coreComponent.geocodingService(),
      "Cannot return null from a non-@Nullable component method"
    )
    // The type-ahead source wraps the geocoding service, and a new SearchResultMapper is created
    // for each injection.
    val modelFactory = SearchModel.Factory(
      modelDispatchers,
      locationRepository,
      salonRepository,
      preferencesStore,
      waitTimeRepository,
      TypeAheadSource(geocodingService),
      SearchResultMapper()
    )
    viewModelFactory = SearchViewModel.Factory(modelFactory)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The model hears ViewCreated before any of the view flows below start being collected.
    onEvent(SearchAction.ViewCreated)
    binding.mapView.apply {
      // MapView needs onCreate with the saved bundle before getMapAsync; the remaining lifecycle
      // calls are forwarded from onStart, onResume, onPause, onStop, onSaveInstanceState,
      // onLowMemory and onDestroyView.
      onCreate(savedInstanceState)
      getMapAsync(this)
      // doOnLayout runs at once if the map is already laid out, otherwise after its next layout
      // pass, so layoutReady turns true exactly once per view.
      doOnLayout { layoutReady.value = true }
    }
    // Launched in the view lifecycle scope, so these map settings are abandoned if the view is
    // destroyed before they finish.
    viewLifecycleOwner.lifecycleScope.launch {
      binding.mapView.setMapContentDescription(R.string.search_map_content_description)
      binding.mapView.updateUiSettings { isMapToolbarEnabled = false }
      binding.mapView.setMapType(MapType.NORMAL)
      binding.mapView.setMapStyle(R.raw.map_style)
    }
    // Requests insets once the root is attached, so the inset listeners below still fire when the
    // view is attached after this call.
    binding.root.requestApplyInsetsWhenAttached()
    // The spacer's height becomes the status bar's top inset, for example 63 px when the status
    // bar inset is 63 px.
    binding.statusbarSpace.doOnApplyWindowInsets { space: View, insets: WindowInsetsCompat ->
      space.updateLayoutParams {
        height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
      }
    }
    // Each of the three toolbar variants pads its own top by the status bar inset, since any of
    // them can be the one shown at the top.
    binding.salonsCollapsedToolbar.doOnApplyWindowInsets { toolbar: View, insets: WindowInsetsCompat ->
      toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
    }
    binding.salonsExpandedToolbar.doOnApplyWindowInsets { toolbar: View, insets: WindowInsetsCompat ->
      toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
    }
    binding.salonsStaticToolbar.doOnApplyWindowInsets { toolbar: View, insets: WindowInsetsCompat ->
      toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
    }
    // Bottom padding follows the keyboard (IME) inset, so the error content stays above the
    // keyboard and drops back to zero padding when the keyboard closes.
    binding.typeAheadErrorView.doOnApplyWindowInsets { errorView: View, insets: WindowInsetsCompat ->
      errorView.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
    }

    // Dragging the type-ahead list dismisses the keyboard.
    launchInViewScope(
      bindToViewLifecycle(binding.typeAheadRecycler.scrollStateChanges())
        .filter { it.newState == RecyclerView.SCROLL_STATE_DRAGGING }
        .onEach {
          binding.typeAheadRecycler.hideKeyboard()
        }
    )

    // Tied to viewLifecycleOwner, so the callback is removed with the view; every back press
    // becomes a BackPressed action and the model decides what happens.
    onBackPressedCallback = backPressedDispatcher().addCallback(viewLifecycleOwner) {
      onEvent(SearchAction.BackPressed)
    }

    // Camera moves are sampled every 500 ms, so at most the latest move of each window reaches the
    // model; focus changes skip the initial value so only real focus transitions are reported.
    launchInViewScope(
      bindToViewLifecycle(
        merge(
          binding.mapView.markerClicks().map { SearchAction.MarkerClicked(it) },
          binding.mapView.cameraMoves().sample(500L).map { SearchAction.MapMoved(it) },
          binding.salonsRecycler.scrollEvents().map {
            // The position is read from the layout manager when the scroll event arrives, not
            // carried by the event itself.
            SearchAction.SalonsScrolled(getSalonsLayoutManager().findFirstVisibleItemPosition())
          },
          binding.salonsRecycler.scrollStateChanges().map { SearchAction.SalonsScrollStateChanged(it) },
          binding.searchTermWrapper.binding.searchTermField.focusChanges()
            .skipInitialValue()
            .map { SearchAction.SearchTermFocusChanged(it) },
          binding.searchTermWrapper.binding.searchTermField.textChanges()
            .map { SearchAction.SearchTermChanged(it) },
          binding.mapFab.clicks().map { SearchAction.MapFabClicked },
          binding.listFab.clicks().map { SearchAction.ListFabClicked },
          binding.expandResultsBar.binding.hideShowButton.clicks().map { SearchAction.HideShowResultsClicked },
          salonsAdapter.itemClicks.map { SearchAction.SalonClicked(it) },
          binding.attributionWrapper.clicks().map { SearchAction.AttributionClicked }
        )
      ).onEach {
        onEvent(it)
      }
    )

    // Search-this-area clicks await the map's visible region inside map, so the action carries the
    // region as it is when the click is handled.
    launchInViewScope(
      bindToViewLifecycle(
        com.bumptech.glide.g_2.a(
          merge(
            binding.mapView.cameraIdles { SearchAction.MapIdle(it) },
            salonsAdapter.checkInClicks.map { SearchAction.SalonCheckInClicked(it) },
            salonsAdapter.sortClicks.map { SearchAction.SortClicked },
            typeAheadAdapter.suggestionClicks.map { SearchAction.SuggestionClicked(it) },
            typeAheadAdapter.locationClicks.map { SearchAction.TypeAheadLocationClicked(it) },
            typeAheadAdapter.salonClicks.map { SearchAction.TypeAheadSalonClicked(it) },
            typeAheadAdapter.searchTermClicks.map { SearchAction.TypeAheadSearchTermClicked(it) },
            salonsAdapter.infoClicks.map { SearchAction.SalonInfoClicked(it) },
            binding.locationPermissions.buttonClicks.map { SearchAction.LocationPermissionsButtonClicked },
            binding.locationServices.buttonClicks.map { SearchAction.LocationServicesButtonClicked },
            binding.myLocation.clicks().map { SearchAction.MyLocationClicked },
            binding.searchCurrentLocation.clicks().map {
              SearchAction.SearchThisAreaClicked(binding.mapView.awaitVisibleRegion())
            },
            binding.termSearchButton.clicks().map { SearchAction.TermSearchClicked },
            binding.searchTermCancelButton.clicks().map { SearchAction.SearchTermCancelClicked },
            binding.searchTermWrapper.binding.searchTermInputLayout.endIconClicks()
              .map { SearchAction.SearchTermClearClicked },
            binding.salonsErrorView.binding.searchErrorButton.clicks().map { SearchAction.SalonsRetryClicked }
          )
        )
      ).onEach {
        onEvent(it)
      }
    )

    // Position moves and bounds moves are both read from salonsRefreshFlow, and each collected
    // request is applied to the map below.
    launchInViewScope(
      nn.f_2.i(
        bindToViewLifecycle(
          merge(
            salonsRefreshFlow.asSharedFlow().filterIsInstance<CameraUpdateRequest.Move.ToPosition>(),
            um.n_2(
              tm.m_2(
                tm.l_2(),
                salonsRefreshFlow.asSharedFlow().filterIsInstance<CameraUpdateRequest.Move.ToBounds>(),
                null
              )
            )
          )
        )
      ).onEach { update: CameraUpdateRequest ->
        val mapView = binding.mapView
        // Only position moves and the Points kind of bounds move move the camera; None and any
        // other request fall through without effect.
        when (update) {
          CameraUpdateRequest.None -> Unit
          is CameraUpdateRequest.Move.ToPosition -> {
            // Padding is symmetric horizontally, with separate top and bottom values; Insets.of
            // takes left, top, right, bottom in that order.
            val paddingBottom = mapView.pixelSize(R.dimen.map_padding_bottom)
            val paddingHorizontal = mapView.pixelSize(R.dimen.map_padding_horizontal)
            val padding = Insets.of(
              paddingHorizontal,
              mapView.pixelSize(R.dimen.map_padding_top),
              paddingHorizontal,
              paddingBottom
            )
            // The target, zoom and animate flag come straight from the request.
            mapView.moveCamera(padding, update.target, update.zoom, update.animate)
          }
          is CameraUpdateRequest.Move.ToBounds.Points -> {
            val paddingBottom = mapView.pixelSize(R.dimen.map_padding_bottom)
            val paddingHorizontal = mapView.pixelSize(R.dimen.map_padding_horizontal)
            val padding = Insets.of(
              paddingHorizontal,
              mapView.pixelSize(R.dimen.map_padding_top),
              paddingHorizontal,
              paddingBottom
            )
            // Fits the camera to the given points with the same padding as a position move, using
            // the request's center and animate flag.
            mapView.moveCameraToBounds(padding, update.points, update.center, update.animate)
          }
          else -> Unit
        }
      }
    )

    // Float dimensions feed the card decoration; the pixel-size integers below feed the inset and
    // divider decorations.
    val cornerRadius = dimen(AppDimen.card_corner_radius)
    val shadowRadius = dimen(AppDimen.card_shadow_radius)
    val cardPaddingHorizontal = dimen(AppDimen.card_padding_horizontal)
    val cardPaddingVertical = dimen(AppDimen.card_padding_vertical)
    // Starts with the list-mode card look; the mapStateFlow collector below rewrites it in place
    // when the map appears or disappears.
    val salonsOuterDecoration = CardItemDecoration(
      RectF(cardPaddingHorizontal, cardPaddingVertical, cardPaddingHorizontal, cardPaddingVertical),
      cornerRadius,
      color(AppColor.card_background),
      color(AppColor.card_shadow),
      dimen(AppDimen.card_shadow_offset),
      shadowRadius
    )
    val insetBottom = dimenPixelSize(R.dimen.decoration_search_inset_bottom)
    val salonInsetHorizontal = dimenPixelSize(R.dimen.decoration_search_salon_inset_horizontal)
    val salonInsetHorizontalMap = dimenPixelSize(R.dimen.decoration_search_salon_inset_horizontal_map)
    val salonsSpaceItemDecoration = InsetItemDecoration(insetBottom, salonInsetHorizontal)
    val dividerInsetLeft = dimenPixelSize(R.dimen.decoration_search_divider_inset_left)
    val dividerInsetLeftMap = dimenPixelSize(R.dimen.decoration_search_divider_inset_left_map)
    val dividerInsetRight = dimenPixelSize(R.dimen.decoration_search_divider_inset_right)
    val dividerInsetRightMap = dimenPixelSize(R.dimen.decoration_search_divider_inset_right_map)
    val salonsCompositeDecoration = InsetDividerDecoration(
      drawable(R.drawable.search_divider_decoration),
      dividerInsetLeft,
      dividerInsetRight
    )

    // The hidden expand-results bar is shown only while the layout reports the full map state.
    launchInViewScope(
      binding.root.fullMapStateFlow.onEach { mapState ->
        binding.hiddenExpandResultsBar.isVisible = mapState.isFullMap
      }
    )
    // The salon cards use different insets while the map is shown next to them.
    launchInViewScope(
      binding.root.mapStateFlow.onEach { mapState ->
        val isMapDisplayed = mapState.isMapDisplayed
        // With the map shown, cards get an empty rect plus zero corner and shadow radius, so they
        // draw flat; otherwise the initial padding and radii are restored.
        salonsOuterDecoration.updateCard(
          if (isMapDisplayed) {
            RectF()
          } else {
            RectF(cardPaddingHorizontal, cardPaddingVertical, cardPaddingHorizontal, cardPaddingVertical)
          },
          if (isMapDisplayed) 0f else cornerRadius,
          if (isMapDisplayed) 0f else shadowRadius
        )
        salonsSpaceItemDecoration.updateInsets(
          insetBottom,
          if (isMapDisplayed) salonInsetHorizontalMap else salonInsetHorizontal
        )
        salonsCompositeDecoration.updateDividerInsets(
          if (isMapDisplayed) dividerInsetLeftMap else dividerInsetLeft,
          if (isMapDisplayed) dividerInsetRightMap else dividerInsetRight
        )
        // The decorations are mutated in place, so the RecyclerView must be told to recompute
        // offsets and redraw; without this the old insets stay in effect.
        binding.salonsRecycler.invalidateItemDecorations()
      }
    )

    // Decorations draw in the order they are added, so the card background is drawn before the
    // dividers and spacing.
    binding.salonsRecycler.apply {
      adapter = salonsAdapter
      addItemDecoration(salonsOuterDecoration)
      addItemDecoration(salonsCompositeDecoration)
      addItemDecoration(salonsSpaceItemDecoration)
      // Turning off change animations makes updated items rebind in place rather than cross-fade.
      itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
    }

    binding.typeAheadRecycler.apply {
      adapter = typeAheadAdapter
      addItemDecoration(SimpleDividerDecoration(drawable(R.drawable.type_ahead_divider_decoration)))
      addItemDecoration(TypeAheadSpaceItemDecoration())
    }
  }

  // The model hears Started before the base class and the map start.
  override fun onStart() {
    onEvent(SearchAction.Started)
    super.onStart()
    binding.mapView.onStart()
  }

  // Teardown runs in reverse: map first, then the base class, then Stopped, whose flag tells the
  // model whether the stop comes from a configuration change.
  override fun onStop() {
    binding.mapView.onStop()
    super.onStop()
    onEvent(SearchAction.Stopped(requireActivity().isChangingConfigurations))
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // nullableBinding is used because this can be called when the view no longer exists; the map
    // state is then simply not saved.
    nullableBinding?.mapView?.onSaveInstanceState(outState)
  }

  override fun onLowMemory() {
    super.onLowMemory()
    nullableBinding?.mapView?.onLowMemory()
  }

  // Clearing the adapters unregisters them from the RecyclerViews, so the long-lived adapters do
  // not keep the old view hierarchy; this runs before super.onDestroyView().
  override fun onDestroyView() {
    binding.salonsRecycler.adapter = null
    binding.typeAheadRecycler.adapter = null
    binding.mapView.onDestroy()
    super.onDestroyView()
  }

  // Every state is applied in full; this method keeps no memory of the previous state apart from
  // currentJob.
  override fun renderState(state: SearchViewState) {
    val collapsedToolbar = binding.salonsCollapsedToolbar
    // Both the collapsed and static toolbars show the same location text and icon; a null location
    // hides them while keeping their space.
    val collapsedLocation = state.location?.let { CollapsedSearchToolbarState(it.iconRes, it.text) }
    val animateCollapsedLocation = state.content !is SearchModel.Content.TypeAhead
    collapsedToolbar.binding.searchLocation.updateText(collapsedLocation?.text)
    collapsedToolbar.binding.searchLocation.setDrawables(
      start = collapsedLocation?.iconRes?.let { ContextCompat.getDrawable(collapsedToolbar.context, it) }
    )
    // beginDelayedTransition records start values at the call, so the text and icon already set
    // are not animated, only the visibility change that follows; the animation is skipped while
    // type-ahead content is showing.
    if (animateCollapsedLocation) {
      val transition: Transition = AutoTransition()
      transition.addTarget(collapsedToolbar.binding.searchLocation)
      TransitionManager.beginDelayedTransition(collapsedToolbar, transition)
    }
    collapsedToolbar.binding.searchLocation.isInvisible = collapsedLocation == null

    val staticToolbar = binding.salonsStaticToolbar
    val staticLocation = state.location?.let { StaticSearchToolbarState(it.iconRes, it.text) }
    val animateStaticLocation = state.content !is SearchModel.Content.TypeAhead
    staticToolbar.binding.searchLocation.updateText(staticLocation?.text)
    staticToolbar.binding.searchLocation.setDrawables(
      start = staticLocation?.iconRes?.let { ContextCompat.getDrawable(staticToolbar.context, it) }
    )
    if (animateStaticLocation) {
      val transition: Transition = AutoTransition()
      transition.addTarget(staticToolbar.binding.searchLocation)
      TransitionManager.beginDelayedTransition(staticToolbar, transition)
    }
    staticToolbar.binding.searchLocation.isInvisible = staticLocation == null

    binding.searchTermWrapper.setText(state.searchTerm)

    // The overlay transition is begun before the button and placeholder visibilities change, so
    // those changes animate.
    val overlayTransition: Transition = AutoTransition()
    overlayTransition.addTarget(binding.searchCurrentLocation)
    overlayTransition.addTarget(binding.mapPlaceholder)
    overlayTransition.addTarget(binding.searchMapNetworkOffline)
    TransitionManager.beginDelayedTransition(binding.mapOverlay, overlayTransition)

    // HIDDEN uses INVISIBLE rather than GONE, so the button keeps its place in the overlay layout.
    when (state.currentLocationButtonState) {
      CurrentLocationButtonState.ENABLED ->
        binding.searchCurrentLocation.apply {
          visibility = View.VISIBLE
          isEnabled = true
        }
      CurrentLocationButtonState.DISABLED ->
        binding.searchCurrentLocation.apply {
          visibility = View.VISIBLE
          isEnabled = false
        }
      CurrentLocationButtonState.HIDDEN ->
        binding.searchCurrentLocation.apply {
          visibility = View.INVISIBLE
          isEnabled = false
        }
    }
    binding.myLocation.isVisible = state.isMyLocationVisible

    // At most one of the two FABs is shown at a time.
    when (state.fabState) {
      SearchModel.FabState.HIDDEN -> {
        binding.listFab.hide()
        binding.mapFab.hide()
      }
      SearchModel.FabState.LIST -> {
        binding.listFab.show()
        binding.mapFab.hide()
      }
      SearchModel.FabState.MAP -> {
        binding.listFab.hide()
        binding.mapFab.show()
      }
    }

    when (val content = state.content) {
      SearchModel.Content.LocationServicesDisabled -> {
        // Location prompts hide the map from accessibility and drop search focus before the layout
        // moves to the prompt state.
        setContentAccessible(false)
        binding.locationContentViews.showChild(binding.locationServices)
        binding.searchTermWrapper.clearSearchFocus()
        binding.root.transitionToContent(SearchMotionLayout.ContentState.LocationPrompt)
      }
      is SearchModel.Content.LocationPermissionsRequired -> {
        setContentAccessible(false)
        val permissionsView = binding.locationPermissions
        // The error and warning variants differ only in icon and the four strings; the view shown
        // is the same.
        if (content.isError) {
          permissionsView.binding.permissionsIcon.setImageResource(R.drawable.ic_search_flag_toggle)
          permissionsView.binding.permissionsHeader.setText(R.string.search_location_permissions_header_error)
          permissionsView.binding.permissionsDescription.setText(
            R.string.search_location_permissions_description_error
          )
          permissionsView.binding.permissionsButton.setText(R.string.search_location_permissions_button_error)
        } else {
          permissionsView.binding.permissionsIcon.setImageResource(R.drawable.ic_search_flag_gear)
          permissionsView.binding.permissionsHeader.setText(R.string.search_location_permissions_header_warning)
          permissionsView.binding.permissionsDescription.setText(
            R.string.search_location_permissions_description_warning
          )
          permissionsView.binding.permissionsButton.setText(R.string.search_location_permissions_button_warning)
        }
        binding.locationContentViews.showChild(binding.locationPermissions)
        binding.searchTermWrapper.clearSearchFocus()
        binding.root.transitionToContent(SearchMotionLayout.ContentState.LocationPrompt)
      }
      is SearchModel.Content.Salons -> {
        // Map accessibility follows whether the current display mode shows the map.
        val isFullMapDisplayed = content.displayMode == ResultsDisplayMode.FULL_MAP
        val isMapDisplayed = content.displayMode.isMapDisplayed
        setContentAccessible(isMapDisplayed)
        binding.mapPlaceholder.isVisible = content.isMapPlaceholderVisible
        binding.searchMapNetworkOffline.isVisible = content.isNetworkOffline
        binding.searchWaitTimeError.isVisible = content.isWaitTimeError
        binding.searchTermWrapper.clearSearchFocus()
        // Cancelling the previous job stops a SalonsContentShown for an older state from arriving
        // after a newer state; each branch starts a fresh job that waits for the motion transition
        // to end.
        currentJob.cancel()
        when (val salons = content.salons) {
          LoadState.Empty -> {
            // Empty, Loaded and Failed all request their camera update; Loading sends none, so the
            // map stays where it is while loading.
            salonsRefreshFlow.tryEmit(content.cameraUpdate)
            currentJob = viewLifecycleOwner.lifecycleScope.launch {
              binding.root.awaitTransitionEnd()
              onEvent(SearchAction.SalonsContentShown(content))
            }
            // The list holds only the views that apply; for example, with the map not displayed
            // and not full map, only the no-results view is shown.
            binding.fixedContentViews.showChildren(
              listOfNotNull(
                binding.salonsNoResults.takeUnless { isFullMapDisplayed },
                binding.expandResultsBar.takeIf { isMapDisplayed }
              )
            )
            // The no-results picture is dropped while the map shares the screen.
            binding.salonsNoResults.binding.noSalonResultsImage.isGone = isMapDisplayed
            binding.root.transitionToContent(
              SearchMotionLayout.ContentState.FixedContent(content.displayMode.toMotionState())
            )
          }
          is LoadState.Loaded -> {
            salonsRefreshFlow.tryEmit(content.cameraUpdate)
            currentJob = viewLifecycleOwner.lifecycleScope.launch {
              binding.root.awaitTransitionEnd()
              onEvent(SearchAction.SalonsContentShown(content))
            }
            // The callback runs after the diff is committed, so SalonsListCommitted reaches the
            // model only once the new list is in the adapter.
            salonsAdapter.submitList(salons.value) {
              onEvent(SearchAction.SalonsListCommitted(content))
            }
            // canScrollVertically(-1) is true when the list is not at its top, and the motion
            // layout gets this with the results state.
            binding.root.transitionToContent(
              SearchMotionLayout.ContentState.Results(
                content.displayMode.toMotionState(),
                binding.salonsRecycler.canScrollVertically(-1)
              )
            )
          }
          is LoadState.Failed -> {
            salonsRefreshFlow.tryEmit(content.cameraUpdate)
            currentJob = viewLifecycleOwner.lifecycleScope.launch {
              binding.root.awaitTransitionEnd()
              onEvent(SearchAction.SalonsContentShown(content))
            }
            binding.salonsErrorView.render(salons.error.toErrorModel())
            binding.fixedContentViews.showChildren(
              listOfNotNull(
                binding.salonsErrorView.takeUnless { isFullMapDisplayed },
                binding.expandResultsBar.takeIf { isMapDisplayed }
              )
            )
            binding.root.transitionToContent(
              SearchMotionLayout.ContentState.FixedContent(content.displayMode.toMotionState())
            )
          }
          LoadState.Loading -> {
            currentJob = viewLifecycleOwner.lifecycleScope.launch {
              binding.root.awaitTransitionEnd()
              onEvent(SearchAction.SalonsContentShown(content))
            }
            binding.fixedContentViews.showChildren(
              listOfNotNull(
                binding.salonsProgressBar.takeUnless { isFullMapDisplayed },
                binding.expandResultsBar.takeIf { isMapDisplayed }
              )
            )
            binding.root.transitionToContent(
              SearchMotionLayout.ContentState.FixedContent(content.displayMode.toMotionState())
            )
          }
        }
        // Layout of the salon list is suppressed in full map mode and resumed when the mode
        // changes.
        binding.salonsRecycler.suppressLayout(isFullMapDisplayed)
        binding.expandResultsBar.setIsHideButton(!isFullMapDisplayed)
      }
      is SearchModel.Content.TypeAhead -> {
        // Loading leaves whichever type-ahead child was already shown in place.
        setContentAccessible(false)
        when (val results = content.results) {
          is LoadState.Loaded -> {
            typeAheadAdapter.submitList(results.value)
            binding.typeAheadViews.showChild(binding.typeAheadRecycler)
          }
          LoadState.Empty -> {
            binding.typeAheadViews.showChild(binding.typeAheadNoResultsView)
          }
          is LoadState.Failed -> {
            binding.typeAheadErrorView.render(results.error.toErrorModel())
            binding.typeAheadViews.showChild(binding.typeAheadErrorView)
          }
          LoadState.Loading -> {}
        }
        binding.root.transitionToContent(SearchMotionLayout.ContentState.TypeAhead)
      }
    }
  }

  override fun handleEvent(event: SearchViewEvent) {
    when (event) {
      SearchViewEvent.OpenAppSettings -> singlePermissionLauncher.launch(appSettingsIntent(requireContext()))
      SearchViewEvent.NavigateBack -> {
        // Disabling the callback first makes the dispatcher pass this back press to the next
        // enabled handler instead of this fragment's own.
        onBackPressedCallback.isEnabled = false
        backPressedDispatcher().onBackPressed()
      }
      SearchViewEvent.RequestLocationPermissions ->
        permissionsLauncher.launch(
          arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        )
      is SearchViewEvent.ResolveLocationSettings -> {
        // The settings error carries a resolvable exception whose intent sender opens the system
        // location-settings resolution.
        val intentSender = event.error.exception.resolution.intentSender
        intentSenderLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
      }
      SearchViewEvent.FocusSearchTerm -> {
        binding.searchTermWrapper.binding.searchTermField.requestFocus()
        // The keyboard is shown in a post so the focus request has taken effect first; a keyboard
        // request on an unfocused field can be ignored.
        binding.searchTermWrapper.post {
          binding.searchTermWrapper.binding.searchTermField.showKeyboard()
        }
      }
      SearchViewEvent.OpenIcsInfo -> {
        val url = getString(AppString.ics_info)
        launchCustomTabsUrl(url, AppColor.custom_tab_header)
      }
      SearchViewEvent.ShowIcsDialog -> {
        val message = getString(R.string.search_ics_dialog_message)
        val confirmText = getString(R.string.search_ics_dialog_positive_button)
        val dismissText = getString(R.string.search_ics_dialog_negative_button)
        // The dialog id routes the user's response back to onDialogResult, onDialogDismissed or
        // onDialogCancelled.
        SimpleDialogFragment.create(
          message = message,
          positiveButton = confirmText,
          negativeButton = dismissText,
          dialogId = DIALOG_ID_ICS
        ).showSafe(this, "SimpleDialogFragment")
      }
      SearchViewEvent.ShowLocationSettingsDialog -> {
        val title = getString(R.string.search_settings_dialog_title)
        val description = getString(R.string.search_settings_dialog_message)
        val confirmText = getString(R.string.search_settings_dialog_positive_button)
        val dismissText = getString(R.string.search_settings_dialog_negative_button)
        SimpleDialogFragment.create(
          title = title,
          message = description,
          positiveButton = confirmText,
          negativeButton = dismissText,
          dialogId = DIALOG_ID_LOCATION_PERMISSIONS
        ).showSafe(this, "SimpleDialogFragment")
      }
      is SearchViewEvent.ShowMessageDialog -> {
        val dialog = MessageDialogFragment()
        // The dialog receives its title and message as an Arguments object in its argument bundle.
        dialog.arguments = bundleOf("key_arguments" to MessageDialogFragment.Arguments(event.title, event.message))
        dialog.showSafe(this, "MessageDialogFragment")
      }
      is SearchViewEvent.OpenSalonDetails ->
        launchStartingPoint(
          navigationHost(),
          StartingPoint.SalonDetails(event.salonId, event.hasWaitTime, event.isOpen)
        )
      is SearchViewEvent.ShowSortOptions -> {
        SearchSortsBottomSheetDialogFragment.newInstance(event.sortOrder)
          .showSafe(this, "SearchSortsBottomSheetDialogFragment")
      }
    }
  }

  // The bundle becomes the fragment's arguments, and that same bundle is then forwarded to the
  // model.
  override fun onFragmentCreated(bundle: Bundle) {
    arguments = bundle
    onEvent(SearchAction.ArgumentsReceived(arguments))
  }

  override fun onResume() {
    super.onResume()
    binding.mapView.onResume()
    // A focus event is sent on the collapsed toolbar on each resume, so accessibility services
    // start reading from it.
    binding.salonsCollapsedToolbar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  override fun onPause() {
    binding.mapView.onPause()
    super.onPause()
  }

  public fun getSalonsLayoutManager(): StickyHeadersLinearLayoutManager {
    return binding.salonsRecycler.layoutManager as StickyHeadersLinearLayoutManager
  }

  // Called by the sort bottom sheet; the chosen order goes straight to the model.
  override fun onSortOrderSelected(searchSortOrder: SearchSortOrder) {
    onEvent(SearchAction.SortOrderSelected(searchSortOrder))
  }

  // For the ICS dialog, dismissing and cancelling both mean the same action; the location dialog
  // and any unknown id produce nothing.
  override fun onDialogDismissed(dialogId: String) {
    when (dialogId) {
      DIALOG_ID_ICS -> onEvent(SearchAction.IcsDialogDismissed)
      DIALOG_ID_LOCATION_PERMISSIONS -> {}
    }
  }

  override fun onDialogCancelled(dialogId: String) {
    when (dialogId) {
      DIALOG_ID_ICS -> onEvent(SearchAction.IcsDialogDismissed)
      DIALOG_ID_LOCATION_PERMISSIONS -> {}
    }
  }

  // The returned value is ignored; only which dialog answered matters.
  override fun onDialogResult(dialogId: String, value: Parcelable?) {
    when (dialogId) {
      DIALOG_ID_ICS -> onEvent(SearchAction.IcsDialogConfirmed)
      DIALOG_ID_LOCATION_PERMISSIONS -> onEvent(SearchAction.LocationSettingsConfirmed)
    }
  }

  // Hides the map and its overlay from accessibility services while other content covers them.
  public fun setContentAccessible(isAccessible: Boolean) {
    // NO_HIDE_DESCENDANTS also hides every child of the map and overlay, not only the views
    // themselves.
    val importance = if (isAccessible) {
      View.IMPORTANT_FOR_ACCESSIBILITY_YES
    } else {
      View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
    binding.mapView.importantForAccessibility = importance
    binding.mapOverlay.importantForAccessibility = importance
  }

  // These ids are passed when dialogs are created and matched again in the dialog callbacks, so
  // both sides must use the same constants.
  public companion object {
    public const val DIALOG_ID_ICS: String = "DIALOG_ID_ICS"

    public const val DIALOG_ID_LOCATION_PERMISSIONS: String = "DIALOG_ID_LOCATION_PERMISSIONS"
  }
}
