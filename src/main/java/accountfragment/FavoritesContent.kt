/*
 * Shows the favorite salons screen: FavoritesNavAction composes FavoritesScreen for the fragment.
 * The screen reads FavoritesViewModel's state flow and sends every user action through one
 * dispatch function. It answers the view model's action flow by opening salon details or running a
 * numbered fragment action. Rows are drawn through a remembered item holder that gets the current
 * row function on each composition. Drags report index moves to the view model, which keeps the
 * order.
 */
package accountfragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.analytics.source.FavoriteSalonDetailsSource
import app.favorites.state.FavoriteScreenState
import app.favorites.state.FavoritesAlert
import app.lazylist.dragdrop.DragDropState
import app.signin.FavoritesAction
import app.signin2.AddFavoritesClicked
import app.signin2.FavoriteSalonClicked
import app.signin2.FavoriteSalonDragged
import app.signin2.FavoriteSalonRowSelected
import app.signin2.FavoritesScreenViewed
import app.signin2.FavoritesViewModel
import app.signin2.RefreshClicked
import app.signin2.RemoveClicked
import app.signin2.RemoveFailedDismissed
import app.signin2.ReorderFailedDismissed
import app.signin2.SaveClicked
import app.signin2.ShowAddFavorites
import app.signin2.ShowSalonDetails
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.FavoritesFragment
import com.obrolio.android.core.model.home.StartingPoint
import dragdroplist.DragDropList

/**
 * The favorites screen's content: the favorite salons in their order in a drag-drop list (dragging
 * a row's handle moves it), each selectable for removal, with remove, save-order, add and refresh
 * buttons and the failure alerts, all from the view model's state. Kind 1 is the screen.
 */
class FavoritesNavAction(
    private val fragment: FavoritesFragment,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Whatever the kind, the content is the whole screen. It is called in its (Composer, Int)
     * form, and the caller's composer and changed flags pass straight through.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { FavoritesScreen(fragment) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Runs one of the screen's numbered fragment actions (see FavoritesAction). */
private fun FavoritesFragment.runAction(caseIndex: Int) {
    // Builds a FavoritesAction bound to this fragment and invokes it at once. caseIndex picks the
    // case: 12 for the back button, 13 after ShowAddFavorites.
    FavoritesAction(0, this, FavoritesFragment::class.java, "favoritesAction", "favoritesAction()V", 0, caseIndex).invoke()
}

@Composable
private fun FavoritesScreen(fragment: FavoritesFragment) {
    // The remember is keyed on the fragment, so the provider lookup repeats only if the fragment
    // changes. The provider hands back the fragment's stored FavoritesViewModel each time.
    val viewModel = remember(fragment) { ViewModelProvider(fragment)[FavoritesViewModel::class.java] }
    // The cast throws if the flow holds anything other than a FavoriteScreenState.
    val state = viewModel.stateFlow.collectAsState().value as FavoriteScreenState
    val dispatch: (Any) -> Unit = { viewModel.trySend(it) }

    // Runs once per view model. FavoritesScreenViewed is sent before collecting starts, and the
    // collection suspends until the screen leaves composition or the view model changes.
    LaunchedEffect(viewModel) {
        dispatch(FavoritesScreenViewed)
        viewModel.actionFlow.collect { event ->
            when (event) {
                is ShowSalonDetails -> fragment.navigationManager.navigateToStartingPoint(
                    StartingPoint.SalonDetails(event.listPosition, event.salon, FavoriteSalonDetailsSource),
                )
                // Any other action from the flow is ignored here.
                ShowAddFavorites -> fragment.runAction(13)
            }
        }
    }

    // Each move of a dragged row goes to the view model, which reorders its list; save sends it.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The drag state is kept while listState stays the same, so it and its move callback survive
    // recomposition. Each move reports a from index and a to index.
    val dragDropState = remember(listState) {
        DragDropState(listState, { from, to -> dispatch(FavoriteSalonDragged(from, to)) }, scope)
    }
    // A plain function of (index, drag modifier, Composer, changed), as the list's item renderer calls
    // it: a composable lambda here would be wrapped by the compiler and fail the arity check of g0.a_2.
    val row: (Int, Modifier, Composer, Int) -> Unit = { index, dragModifier, composer, changed ->
        val content: @Composable () -> Unit = {
            val item = state.salons[index]
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The checkbox sends the salon number rather than the new checked value, so the
                // view model decides the selection.
                Checkbox(checked = item.isSelected, onCheckedChange = { dispatch(FavoriteSalonRowSelected(item.salon.salonNumber)) })
                Text(
                    item.salon.salonName,
                    Modifier.weight(1f).clickable { dispatch(FavoriteSalonClicked(item.salon, index)) },
                )
                // Only the handle carries the list's drag modifier, so dragging elsewhere on the
                // row does not move it.
                Icon(Icons.Filled.Menu, stringResource(R.string.favorites_reorder), dragModifier.padding(8.dp))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
    // Created once, holding the row function of the first composition.
    val itemContent = remember { g0.a_2(-1497455337, row, true) }
    // Refreshed on each composition because row reads the current state. Without it, the rows
    // would keep showing the state of the first composition.
    itemContent.update(row)

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = { fragment.runAction(12) }) { Text(stringResource(R.string.favorites_back)) }
        Text(stringResource(R.string.compose_favorites))
        if (state.isLoading) CircularProgressIndicator()
        if (state.isError) Text(stringResource(R.string.favorites_load_failed))
        // The empty message needs all three conditions. The loading indicator and the error text
        // can show together.
        if (!state.isLoading && !state.isError && state.salons.isEmpty()) {
            Text(stringResource(R.string.no_favorites_signed_in_message))
        }
        // Rows are keyed by salon number, so a row keeps its identity as it moves. The list is
        // drawn even while loading or after an error.
        DragDropList(
            state.salons.size, { index -> state.salons[index].salon.salonNumber }, dragDropState, Modifier.weight(1f).fillMaxWidth(),
            null, null, null, true, Arrangement.spacedBy(4.dp), itemContent, currentComposer, 0,
        )
        // Remove needs at least one selected row and no removal in flight.
        Button(
            onClick = { dispatch(RemoveClicked) },
            enabled = state.salons.any { it.isSelected } && !state.isRemoveLoading,
        ) { Text(stringResource(R.string.favorites_remove)) }
        // Save order is disabled only while a reorder request is in flight.
        Button(onClick = { dispatch(SaveClicked) }, enabled = !state.isReorderLoading) {
            Text(stringResource(R.string.favorites_save_order))
        }
        Button(onClick = { dispatch(AddFavoritesClicked) }) { Text(stringResource(R.string.favorites_add)) }
        TextButton(onClick = { dispatch(RefreshClicked) }) { Text(stringResource(R.string.favorites_refresh)) }
    }

    // REMOVE_FAILED maps to RemoveFailedDismissed, and any other alert maps to
    // ReorderFailedDismissed. Tapping outside the dialog and pressing OK send the same dismissal.
    state.alert?.let { alert ->
        val dismiss = if (alert == FavoritesAlert.REMOVE_FAILED) RemoveFailedDismissed else ReorderFailedDismissed
        AlertDialog(
            onDismissRequest = { dispatch(dismiss) },
            text = {
                Text(
                    stringResource(
                        if (alert == FavoritesAlert.REMOVE_FAILED) R.string.favorite_remove_failed else R.string.favorites_reorder_failed,
                    ),
                )
            },
            confirmButton = { TextButton(onClick = { dispatch(dismiss) }) { Text(stringResource(R.string.ok)) } },
        )
    }
}
