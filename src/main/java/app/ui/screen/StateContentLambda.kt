/*
 * Supplies two four-argument content bodies whose fields change meaning with id. The id 0 instance
 * is built from a modifier, content padding and a LazyListState. It draws one of four favorites
 * screens according to which ProfileItem subclass arrives as the second argument. The id 1
 * instance, built from a SearchScreenState, SearchController and SearchBarCallbacks, draws
 * SearchResultsContent with a padding provider taken from the second argument. In both branches
 * the first argument is never read.
 */
package app.ui.screen

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import favorites.EmptyFavoritesContent
import favorites.ErrorFavoritesContent
import favorites.LoadingFavoritesContent
import favorites.PopulatedFavoritesContent
import search.SearchBarCallbacks
import search.SearchResultsContent
import searchcontrol.SearchController
import searchscreen.SearchScreenState
import searchui.SearchActionLambda

/**
 * Screen content lambdas that share one class and are told apart by [id].
 */
class StateContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val id: Int

    /**
     * Holds a Modifier for id 0 and a SearchScreenState for id 1. The other two shared fields
     * switch in the same way, so each branch casts them to the types its constructor stored.
     */
    @JvmField
    val modifierOrState: Any

    @JvmField
    val onAction: (Any?) -> Unit

    @JvmField
    val paddingOrController: Any

    @JvmField
    val listStateOrCallbacks: Any

    /**
     * Fixes id 1, the search results branch.
     */
    constructor(
        screenState: SearchScreenState,
        onAction: (Any?) -> Unit,
        controller: SearchController,
        callbacks: SearchBarCallbacks
    ) {
        id = 1
        modifierOrState = screenState
        this.onAction = onAction
        paddingOrController = controller
        listStateOrCallbacks = callbacks
    }

    /**
     * Fixes id 0, the state-switching branch.
     */
    constructor(onAction: (Any?) -> Unit, modifier: Modifier, contentPadding: G.o0_2, listState: LazyListState) {
        id = 0
        this.onAction = onAction
        modifierOrState = modifier
        paddingOrController = contentPadding
        listStateOrCallbacks = listState
    }

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (id) {
            0 -> {
                val targetState = second as ProfileItem
                val composer = third as Composer
                // Each state type is drawn inside its own replaceable group with a distinct key. A
                // change from one state to another therefore replaces that group's slots instead
                // of reusing them for a different composable.
                val isEmpty = targetState is EmptyState
                val onAction = this.onAction
                val modifier = modifierOrState as Modifier
                if (isEmpty) {
                    composer.startReplaceableGroup(1047113645)
                    EmptyFavoritesContent(0, composer, modifier, onAction)
                    composer.endReplaceableGroup()
                } else if (targetState is ErrorState) {
                    composer.startReplaceableGroup(1047304388)
                    ErrorFavoritesContent(onAction, targetState, modifier, composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    // Loading and populated states need the stored padding and LazyListState,
                    // while empty and error states take only the modifier and onAction.
                    val isLoading = targetState is LoadingState
                    val contentPadding = paddingOrController as G.o0_2
                    if (isLoading) {
                        composer.startReplaceableGroup(1047537198)
                        LoadingFavoritesContent(contentPadding, listStateOrCallbacks as LazyListState, modifier, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        // Any ProfileItem other than the four handled types opens and closes an
                        // empty group, keeping group calls paired, then throws
                        // NoWhenBranchMatchedException.
                        if (targetState !is PopulatedState) {
                            composer.startReplaceableGroup(1696344827)
                            composer.endReplaceableGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceableGroup(1047795800)
                        PopulatedFavoritesContent(
                            contentPadding,
                            listStateOrCallbacks as LazyListState,
                            this.onAction,
                            targetState,
                            modifierOrState as Modifier,
                            composer,
                            4096
                        )
                        composer.endReplaceableGroup()
                    }
                }
            }

            else -> {
                val paddingProvider = second as Function0<*>
                val composer = third as Composer
                var changed = (fourth as Number).toInt()
                // Only paddingProvider's slot is checked, by instance identity through
                // changedInstance, adding 32 if it changed and 16 if not, and only when the caller
                // left that slot unset.
                if ((changed and 0x70) == 0) {
                    changed = changed or if (composer.changedInstance(paddingProvider)) 32 else 16
                }
                // For example, changed 128 with an unchanged provider gives 144, which the 0x2d1
                // mask leaves as 144, so a skipping composer skips the results.
                if ((changed and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillModifier = c_2.c
                    val searchResults = (modifierOrState as SearchScreenState).results
                    val controller = paddingOrController as SearchController
                    val callbacks = listStateOrCallbacks as SearchBarCallbacks
                    val onAction = this.onAction
                    // paddingProvider is also SearchResultsContent's second parameter, so its bits
                    // (0x70) pass through in place beside fixed flags. onAction fills three
                    // callback slots and is also wrapped, with the controller and callbacks, in
                    // SearchActionLambda.
                    SearchResultsContent(
                        searchResults,
                        paddingProvider,
                        onAction,
                        SearchActionLambda(onAction, controller, callbacks, 6),
                        onAction,
                        onAction,
                        fillModifier,
                        null,
                        null,
                        composer,
                        (changed and 0x70) or 0x180008
                    )
                }
            }
        }
        return Unit
    }
}
