/*
 * Drives the favorites screen by routing every input through handleEvent and keeping one
 * InternalState flow as the only thing handlers edit. Favorite salon data from the account data
 * layer is re-sent as FavoriteSalonsReceived actions, so it takes the same path as UI actions.
 * Each InternalState value is passed through the transformer and set as the view state, so
 * handlers never write the screen state directly. Removing and saving run the data-layer update in
 * a coroutine and feed its success back as a result action, which clears the loading flag and the
 * selection. Navigation and alerts leave through sendEvent.
 */
package app.signin2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.firebase.AnalyticsService
import app.analytics.source.FragmentScreen
import app.data.DataLayer
import app.favorites.FavoritesTransformer
import app.favorites.state.FavoriteScreenState
import app.flow.savedMutableStateFlow
import app.result.DataResult
import app.result.ErrorResult
import app.result.LoadedResult
import app.result.LoadingResult
import app.result.Success
import app.util.SavedStateStore
import app.viewmodel.StateViewModel
import com.obrolio.android.core.model.preferences.profile.UserFavorite
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * The initial screen state is short-lived, since the state flow's first value is transformed and
 * set as soon as init runs.
 */
internal class FavoritesViewModel(
  private val analyticsService: AnalyticsService,
  private val dataLayer: DataLayer,
  handle: SavedStateHandle,
  transformer: FavoritesTransformer,
) : StateViewModel(
  FavoriteScreenState(null, emptyList(), true, false, false, false, false)
) {
  /**
   * Starts as LoadingResult with no data and nothing selected or in progress, and is kept in a
   * SavedStateStore over the handle.
   */
  private val mutableInternalState: MutableStateFlow<InternalState> by
    savedMutableStateFlow(
      viewModelScope,
      SavedStateStore(handle),
      InternalState(
        favoriteSalonsWithStatus = LoadingResult(null),
        isDataLoading = false,
        isEditing = false,
        isReorderFavoritesLoading = false,
        isRemoveFavoritesLoading = false,
        selectedSalonNumbers = emptyList(),
        showRemoveFailedAlert = false,
        showReorderFailedAlert = false,
      ),
    )

  init {
    // Collected for the lifetime of viewModelScope.
    dataLayer.accountDataLayer
      .favoriteSalonNumbersFlow()
      .map { FavoriteSalonsReceived(it) }
      .onEach(actions::send)
      .launchIn(viewModelScope)

    // A StateFlow emits its current value first, so the initial InternalState is transformed and
    // shown too.
    mutableInternalState
      .map { transformer.transform(it) }
      .onEach { setViewState(it) }
      .launchIn(viewModelScope)
  }

  override fun handleEvent(action: Any?) {
    when (action) {
      is FavoriteSalonClicked -> {
        sendEvent(ShowSalonDetails(action.listPosition, action.salon))
      }
      is FavoriteSalonDragged -> {
        val favoriteSalons = mutableInternalState.value.favoriteSalonsWithStatus
        // Dragging does nothing when there is no data yet or the dragged index is out of range.
        val listOfSalons = favoriteSalons.data as List<Salon>? ?: return
        val salon: Salon = listOfSalons.getOrNull(action.draggedItemIndex) ?: return
        // Moves the dragged salon to the target position, or to the end when the target is past it
        val moveSalon: (List<Salon>) -> List<Salon> = { currentList ->
          currentList.toMutableList().apply {
            // remove drops the salon first, so the list is one shorter before the insert: with 3
            // salons, dragging index 0 to target 3 leaves size 2, 3 > 2, and the salon is
            // appended.
            remove(salon)
            if (action.targetItemIndex > size) {
              add(salon)
            } else {
              add(action.targetItemIndex, salon)
            }
          }
        }
        // Keeps the result's status and only reorders its data, so a list shown while loading or
        // after an error can still be rearranged, and the error is carried over.
        val newDataResult: DataResult<List<Salon>> =
          when (favoriteSalons) {
            is ErrorResult -> ErrorResult((favoriteSalons.data as List<Salon>?)?.let(moveSalon), favoriteSalons.error)
            is LoadedResult -> LoadedResult(moveSalon(favoriteSalons.data as List<Salon>))
            is LoadingResult -> LoadingResult((favoriteSalons.data as List<Salon>?)?.let(moveSalon))
          }
        mutableInternalState.update { it.copy(favoriteSalonsWithStatus = newDataResult) }
      }
      is FavoriteSalonRowSelected -> {
        // Toggles membership, so selecting the same salon number again deselects it.
        val newList = mutableInternalState.value.selectedSalonNumbers.toMutableList()
        if (newList.contains(action.salonNumber)) {
          newList.remove(action.salonNumber)
        } else {
          newList.add(action.salonNumber)
        }
        mutableInternalState.update { it.copy(selectedSalonNumbers = newList) }
      }
      RemoveClicked -> {
        // Remove does nothing when there is no list or the list is empty.
        val favoriteSalons: List<Salon> =
          (mutableInternalState.value.favoriteSalonsWithStatus.data as List<Salon>?)?.takeIf { it.isNotEmpty() }
            ?: return
        mutableInternalState.update { it.copy(isRemoveFavoritesLoading = true) }
        val salonsExcludingRemovedSalons =
          favoriteSalons.filter { salon ->
            salon.salonNumber !in mutableInternalState.value.selectedSalonNumbers
          }
        // Remaining salons are renumbered from 0 in their current order: removing B from A, B, C
        // gives A at 0 and C at 1.
        val favoritesWithoutRemovedSalons =
          salonsExcludingRemovedSalons.mapIndexed { index: Int, salon ->
            UserFavorite(salon.salonNumber, index)
          }
        val removedSalons =
          favoriteSalons.filter { salon ->
            salon.salonNumber in mutableInternalState.value.selectedSalonNumbers
          }
        // The update's outcome comes back to handleEvent as FavoriteSalonsRemoved, true only for a
        // Success result.
        launchAction(viewModelScope) {
          FavoriteSalonsRemoved(dataLayer.accountDataLayer.updateFavorites(
            favoritesWithoutRemovedSalons,
            removedSalons
          ) is Success)
        }
      }
      AddFavoritesClicked -> sendEvent(ShowAddFavorites)
      FavoritesScreenViewed -> analyticsService.logScreenView(FragmentScreen.FAVORITES)
      is FavoriteSalonsRemoved -> {
        // On failure, editing stays on and the remove-failed flag is set; on success, editing
        // ends; the selection is cleared either way.
        mutableInternalState.update {
          it.copy(
            isEditing = !action.wasSuccessful,
            isRemoveFavoritesLoading = false,
            showRemoveFailedAlert = !action.wasSuccessful,
            selectedSalonNumbers = emptyList(),
          )
        }
        if (action.wasSuccessful) {
          sendEvent(ShowRemoveFailedAlert)
        }
      }
      is FavoriteSalonsReceived -> {
        // isDataLoading follows the incoming result, so the flag set by a refresh clears only when
        // a non-loading result arrives.
        mutableInternalState.update {
          it.copy(
            isDataLoading = action.data is LoadingResult,
            favoriteSalonsWithStatus = action.data,
          )
        }
      }
      RemoveFailedDismissed -> {
        mutableInternalState.update { it.copy(showRemoveFailedAlert = false) }
      }
      is FavoriteSalonsReorderResultReceived -> {
        // Mirrors the removal result: on failure, editing stays on and the reorder-failed flag is
        // set; the selection is cleared either way.
        mutableInternalState.update {
          it.copy(
            isEditing = !action.wasSuccessful,
            isReorderFavoritesLoading = false,
            showReorderFailedAlert = !action.wasSuccessful,
            selectedSalonNumbers = emptyList(),
          )
        }
        if (action.wasSuccessful) {
          sendEvent(ShowReorderFailedAlert)
        }
      }
      ReorderFailedDismissedMarker -> {
        mutableInternalState.update {
          // Puts the screen back into editing mode.
          it.copy(isEditing = true)
        }
      }
      ReorderFailedDismissed -> {
        mutableInternalState.update {
          it.copy(showReorderFailedAlert = false)
        }
      }
      RefreshClicked -> {
        // The loading flag is raised at once, while the refresh itself is requested only after a
        // one-second delay.
        mutableInternalState.update {
          it.copy(isDataLoading = true)
        }
        viewModelScope.launch {
          delay(1.seconds)
          dataLayer.accountDataLayer.refreshFavorites()
        }
      }
      SaveClicked -> {
        mutableInternalState.update {
          it.copy(isEditing = false)
        }

        // If a user saves without changing the order, the favorites are not updated
        val salons = mutableInternalState.value.favoriteSalonsWithStatus.data as List<Salon>? ?: return
        // List position becomes each favorite's order index.
        val newFavorites = salons.mapIndexed { index, salon ->
          UserFavorite(salon.salonNumber, index)
        }
        // Compares against the data layer's currently favorited salon numbers in order, so either
        // a different order or different membership triggers an update.
        val salonNumbers = dataLayer.accountDataLayer.currentFavorites()
          .filter { it.state.isCurrentlyFavorited() }
          .map { it.salonNumber }
        val newSalonNumbers = newFavorites.map { it.salonNumber }
        if (newSalonNumbers != salonNumbers) {
          mutableInternalState.update {
            it.copy(isReorderFavoritesLoading = true)
          }
          launchAction(viewModelScope) {
            // Nothing is removed here, since saving only changes the order.
            FavoriteSalonsReorderResultReceived(dataLayer.accountDataLayer.updateFavorites(newFavorites, removedFavorites = emptyList()) is Success)
          }
        } else {
          // No update is sent, so only the selection is cleared.
          mutableInternalState.update {
            it.copy(
              selectedSalonNumbers = emptyList(),
            )
          }
        }
      }
    }
  }

  /** Actions go to handleEvent, as the screen's actions do. */
  private val actions get() = pendingEffects

  private fun setViewState(value: Any?) = handleState(value)

  private fun sendEvent(event: Any) = sendValue(event)

  /** Runs block in scope and hands its result to handleEvent. */
  private fun launchAction(scope: CoroutineScope, block: suspend () -> Any?) = collectIn(scope, block)
}
