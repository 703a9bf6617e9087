/*
 * Holds the arguments for one of two composables in generic fields so it can call that composable
 * again later with a Composer. Each public constructor fixes switchId and puts its named
 * parameters into fixed slots. invoke reads the same slots and casts them back, so a constructor's
 * slot order and invoke's casts must be changed together.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.search2.ActionClickLambda
import app.search2.ContentBinder
import app.search2.PagerScrollController
import app.shared.AppUtils
import app.splash.VersionState

/**
 * Restart lambda that re-invokes one of two composables with its captured
 * arguments.
 *
 * @param switchId Identifies which composable to invoke
 */
class ComposeLambda private constructor(
    val switchId: Int,
    val onClick: Function1<*, *>,
    val subject: Any,
    val firstAction: Function<*>,
    val secondAction: Function<*>,
    val payload: Any,
    val modifier: Modifier?,
    val extra: Any?,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Uses switchId 1: onCardClick goes to onClick, onDragOffScreen to subject, onFocusChanged to
     * firstAction, onSalonActionAffordanceClicked to secondAction, searchResults to payload and
     * scrollController to extra.
     */
    constructor(
        onCardClick: Function1<*, *>,
        onDragOffScreen: ActionClickLambda,
        onFocusChanged: Function1<*, *>,
        onSalonActionAffordanceClicked: Function1<*, *>,
        searchResults: ContentBinder,
        modifier: Modifier?,
        scrollController: PagerScrollController?,
        flags: Int
    ) : this(
        1,
        onCardClick,
        onDragOffScreen,
        onFocusChanged,
        onSalonActionAffordanceClicked,
        searchResults,
        modifier,
        scrollController,
        flags
    )

    /**
     * Uses switchId 0: onLinkClicked goes to onClick, state to subject, onContinueOnWebClick to
     * firstAction, onDeclineClick to secondAction, onSettingsClick to payload and onUpgradeClick
     * to extra.
     */
    constructor(
        state: VersionState,
        modifier: Modifier,
        onContinueOnWebClick: () -> Unit,
        onDeclineClick: () -> Unit,
        onLinkClicked: (String) -> Unit,
        onSettingsClick: () -> Unit,
        onUpgradeClick: () -> Unit,
        flags: Int
    ) : this(
        0,
        onLinkClicked,
        state,
        onContinueOnWebClick,
        onDeclineClick,
        onSettingsClick,
        modifier,
        onUpgradeClick,
        flags
    )

    /**
     * The changed argument is ignored; the stored flags get bit 0 set (for example 4 becomes 5)
     * and go through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 selects ScreenContent; every other value, including 1, calls ContentBinder.bind.
        when(switchId) {
            // The switchId 0 constructor takes a non-null Modifier, which matches the non-null
            // cast of modifier here.
            0 -> AppUtils.ScreenContent(
                state = subject as VersionState,
                modifier = modifier as Modifier,
                onContinueOnWebClick = firstAction as () -> Unit,
                onDeclineClick = secondAction as () -> Unit,
                onLinkClicked = onClick as (String) -> Unit,
                onSettingsClick = payload as () -> Unit,
                onUpgradeClick = extra as () -> Unit,
                composer,
                updateChangedFlags(flags or 1)
            )
            else -> ContentBinder.bind(
                onCardClick = onClick as (Any?) -> Unit,
                onDragOffScreen = subject as ActionClickLambda,
                onFocusChanged = firstAction as (Any?) -> Unit,
                onSalonActionAffordanceClicked = secondAction as (Any?) -> Unit,
                searchResults = payload as ContentBinder,
                modifier,
                extra as PagerScrollController?,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
