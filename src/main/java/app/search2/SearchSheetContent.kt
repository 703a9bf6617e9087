/*
 * Lays out the search sheet header as a Compose column: spacers, a title row with an action icon,
 * and the search input field. The query text, the callbacks and the focus requesters are fixed at
 * construction. The layout itself is driven by the ScreenModeHolder. Heights, alphas, offsets and
 * scales are passed as objects built from uiState plus a distinct index rather than as plain
 * numbers. The spacers use ScreenModeDensityLambda with indices 0 to 3, and the other properties
 * use ScreenModeLambda with indices 1 to 11.
 */
package app.search2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import insets.screenInsetsPadding
import modifiers.alphaBy
import modifiers.dynamicHeight
import modifiers.offsetBy
import modifiers.transformBy
import modifiers.visibleIf
import motion.MotionCallback
import semantic.SemanticsCallback
import state.ScrollStateCallback

/**
 * colors is the focus requester given to the input field, while modifierColors is attached to the
 * title group. bottomPadding sets the field's horizontal padding.
 */
class SearchSheetContent(
    private val onBack: () -> Unit,
    private val onSearch: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onClear: () -> Unit,
    private val colors: FocusRequester,
    private val query: String,
    private val uiState: ScreenModeHolder,
    private val bottomPadding: Dp,
    private val contentColor: e1.b_2,
    private val modifierColors: FocusRequester,
    private val onFocusAction: () -> Unit,
    private val listContent: SalonActionAffordance,
    private val scrollState: Y.c0_2,
) {
    @Composable
    fun Content() {
        Column(modifier = Modifier.screenInsetsPadding()) {
            // Top gap uses index 0. The in-column gap, the gap above the field and the trailing
            // gap use indices 1, 2 and 3.
            Spacer(Modifier.dynamicHeight(ScreenModeDensityLambda(uiState, contentColor, 0)))
            Row(
                modifier = Modifier.padding(start = 24.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title and its button are merged into one semantics node and made focusable,
                // so modifierColors can move focus to the whole group at once.
                val titleModifier = Modifier
                    .semantics(mergeDescendants = true, properties = SemanticsCallback(16))
                    .focusRequester(modifierColors)
                    .focusable(enabled = true, interactionSource = null)
                // The title area is laid out in a row or a column depending on the screen configuration.
                when (uiState.screenConfig.ordinal) {
                    // With ordinal 0, the title and button sit side by side, and the title gets
                    // both an alpha and an offset.
                    0 -> {
                        Row(
                            modifier = titleModifier,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            SearchSheetTitle(
                                ScreenModeLambda(uiState, 1),
                                Modifier
                                    .alphaBy(ScreenModeLambda(uiState, 2))
                                    .offsetBy(MotionCallback(17), ScreenModeLambda(uiState, 3)),
                            )
                            SalonActionAffordanceButton(ScreenModeLambda(uiState, 4), listContent, null)
                        }
                        // This weighted spacer takes the leftover width, so the icon is pushed to
                        // the row's end.
                        Spacer(Modifier.weight(1f))
                    }

                    // With ordinal 1, the column itself takes the spare width. The title is
                    // stacked above the button, and the title gets only an offset, with no alpha.
                    1 -> {
                        Column(modifier = titleModifier.weight(1f)) {
                            SearchSheetTitle(
                                ScreenModeLambda(uiState, 5),
                                Modifier.offsetBy(MotionCallback(17), ScreenModeLambda(uiState, 6)),
                            )
                            Spacer(Modifier.dynamicHeight(ScreenModeDensityLambda(uiState, contentColor, 1)))
                            SalonActionAffordanceButton(ScreenModeLambda(uiState, 7), listContent, null)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Remembering the source keeps the same interaction instance across
                // recompositions, so the press indication state is not reset.
                val interactionSource = remember { MutableInteractionSource() }
                // The icon's painter and label come from resource ids. It responds to clicks only
                // while uiState.iconEnabled.value is true, and a click calls onFocusAction.
                V.w0_2.a(
                    painterResource(2131165463),
                    stringResource(2131952499),
                    Modifier
                        .alphaBy(ScreenModeLambda(uiState, 8))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = V.P0_2.a(false, 20.dp, r0.v_2.c),
                            enabled = uiState.iconEnabled.value,
                            onClick = onFocusAction,
                        )
                        .graphicsLayer(ScreenModeLayerLambda(uiState, 0))
                        .transformBy(scale = ScreenModeLambda(uiState, 9))
                        .semantics(mergeDescendants = false, properties = ScreenModeLayerLambda(uiState, 1)),
                    com.bumptech.glide.d_2.Q().c,
                )
            }
            Spacer(Modifier.dynamicHeight(ScreenModeDensityLambda(uiState, contentColor, 2)))
            // The field is hidden through visibleIf when searchFieldVisible is false. It is
            // centred in the column, and its offset combines the scroll-state callback (code 14
            // with scrollState) with ScreenModeLambda index 11.
            SearchInputField(
                ScreenModeLambda(uiState, 10),
                onBack,
                onSearch,
                onQueryChange,
                onClear,
                colors,
                query,
                Modifier
                    .visibleIf(uiState.searchFieldVisible.value)
                    .fillMaxWidth()
                    .padding(horizontal = bottomPadding)
                    .offsetBy(ScrollStateCallback(uiState, 14, scrollState), ScreenModeLambda(uiState, 11))
                    .align(Alignment.CenterHorizontally),
            )
            Spacer(Modifier.dynamicHeight(ScreenModeDensityLambda(uiState, contentColor, 3)))
        }
    }
}
