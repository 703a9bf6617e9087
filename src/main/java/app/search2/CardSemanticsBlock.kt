/*
 * Puts two unrelated lambdas behind one index. Index 0 builds a card's custom accessibility
 * actions. Any other index forwards a window-insets call to the handler, using the captured view
 * and rects. What handler and arg1 to arg3 hold depends on index, so callers must supply the types
 * the matching branch casts to, or invoke throws a ClassCastException.
 */
package app.search2

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.core.view.WindowInsetsCompat

internal class CardSemanticsBlock(
    val handler: Function<*>,
    val arg1: Any,
    val arg2: Any,
    val arg3: Any,
    val index: Int,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any = when (index) {
        0 -> {
            val receiver = argument as SemanticsPropertyReceiver
            val onCardClick = handler as (Any?) -> Unit
            val onSalonActionAffordanceClicked = arg1 as (Any?) -> Any
            val state = arg3 as SearchPresentation
            // The `!!` throws if the captured Resources is null, before any action is built.
            val resources = (arg2 as Resources?)!!
            // Only a LoadedPresentation gets actions; any other state sets the action list to
            // empty.
            receiver.customActions = if (state is LoadedPresentation) {
                val affordance = state.actionAffordance
                // The affordance action exists only for CheckInComplete and is labelled with its
                // resolved text; otherwise listOfNotNull drops the null, so a loaded card ends up
                // with one or two actions.
                val affordanceAction = if (affordance is SalonActionAffordanceState.CheckInComplete) {
                    CustomAccessibilityAction(
                        affordance.label.resolve(resources).toString(),
                        AffordanceClickAction(onSalonActionAffordanceClicked, 0, affordance)
                    )
                } else {
                    null
                }
                listOfNotNull(
                    CustomAccessibilityAction(resources.getString(2131952445), CardClickAction(onCardClick, state) as () -> Boolean),
                    affordanceAction
                )
            } else {
                emptyList()
            }
            Unit
        }

        else -> {
            // Here the argument is the incoming insets, and the insets the handler returns become
            // the result of invoke.
            val windowInsetsListener = handler as (View, WindowInsetsCompat, Rect, Rect) -> WindowInsetsCompat
            windowInsetsListener(
                arg1 as View,
                argument as WindowInsetsCompat,
                arg2 as Rect,
                arg3 as Rect
            )
        }
    }
}
