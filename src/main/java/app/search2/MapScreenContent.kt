/*
 * Composes the map screen inside a constraints box: the Google map with its markers, a results
 * panel at the bottom, a hint banner at the top, and a loading overlay drawn last so it lies above
 * the rest. Shared mutable states tie the parts together. The sheet-visible flag keys the initial
 * camera effect and, together with the screen state's loading flag, decides whether the overlay
 * shows.
 */
package app.search2

import accessibility.SemanticsLambda
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import common.InsetsLambda
import app.search2.StateLambda
import kotlinx.coroutines.CoroutineScope
import markers.MarkerIcons
import modifiers.insetBy

/* File: mapscreen/MapScreenContent.kt */
class MapScreenContent(
    private val screenState: MapScreenState,
    private val getInsets: () -> PaddingValues,
    private val modifier: Modifier,
    private val mapDataHolder: CameraPositionState,
    private val cameraPosition: MapProperties,
    private val sheetVisible: MutableState<Boolean>,
    private val context: Context,
    private val hasResults: MutableState<Boolean>,
    private val onItemClick: (Any) -> Unit,
    private val density: Density,
    private val mapHost: MarkerIcons,
    private val isSheetOpen: MutableState<Boolean>,
    private val selectedItem: MutableState<Any?>,
    private val onSelect: (Any) -> Unit,
    private val scope: CoroutineScope,
    private val bottomSheetState: State<Boolean>
) {
    @Composable
    operator fun invoke(constraints: BoxWithConstraintsScope) {
        val visible = sheetVisible.value
        // The InitialCameraTask is the effect body. It is cancelled and started again whenever the
        // camera target or the sheet-visible value changes, and a task built on any other
        // recomposition is not run.
        LaunchedEffect(
            screenState.cameraTarget,
            visible,
            InitialCameraTask(screenState, mapDataHolder, getInsets, context, constraints, sheetVisible, hasResults)
        )
        val insets = getInsets()
        val uiSettings = ResultState.mapUiSettings
        // Remembered without keys, so the map gets the same load callback for as long as this
        // screen stays in composition.
        val onMapLoaded = remember { StateLambda(4, sheetVisible) }
        GoogleMap(
            mergeDescendants = true,
            modifier = modifier,
            cameraPositionState = mapDataHolder,
            properties = cameraPosition,
            uiSettings = uiSettings,
            onMapLoaded = onMapLoaded,
            contentPadding = insets,
        ) {
            // Markers are composed inside the map's content lambda, with the click handler, the
            // insets and the selection state.
            MapMarkersContent(onItemClick, getInsets, density, constraints, mapHost, isSheetOpen, selectedItem)()
        }
        val resultsContent =
            ResultsContent(screenState, onSelect, scope, mapDataHolder, getInsets, context, constraints)
        // Align comes from the box scope, so the panel sits at the bottom center with 12dp padding
        // and is then inset by the remembered insets lambda.
        val resultsModifier = with(constraints) { Modifier.align(Alignment.BottomCenter) }.padding(12.dp)
        // Remembered on getInsets, so a new insets lambda is built only when the insets provider
        // changes.
        val resultsInsets = remember(getInsets) { InsetsLambda(getInsets, 3) }
        ResultState.ResultsPanel(resultsContent, screenState.results, resultsModifier.insetBy(resultsInsets))
        val showHint = bottomSheetState.value
        val onHintDismiss = remember { StateLambda(5, isSheetOpen) }
        val hintInsets = remember(getInsets) { InsetsLambda(getInsets, 4) }
        val hintModifier = with(constraints) { Modifier.insetBy(hintInsets).align(Alignment.TopCenter) }
        ResultState.HintBanner(showHint, screenState.hint, onHintDismiss, hintModifier)
        // The overlay stays until the map has loaded, or while the screen state asks for it.
        val isSheetVisible = !sheetVisible.value || screenState.showLoading
        val animate = screenState.animateLoading
        // Fade transitions are used only when the screen state asks for animation; otherwise the
        // overlay appears and disappears at once. Fading out takes 400 ms.
        val slideIn = if (animate) {
            fadeIn()
        } else {
            EnterTransition.None
        }
        val slideOut = if (animate) {
            fadeOut(
                animationSpec = tween(400),
            )
        } else {
            ExitTransition.None
        }
        // Uses the same modifier as the map, so it covers the same area, and its semantics replace
        // those of its children.
        AnimatedVisibility(
            visible = isSheetVisible,
            modifier = modifier.clearAndSetSemantics(SemanticsLambda(10)),
            enter = slideIn,
            exit = slideOut,
            content = MapOverlays.loading,
        )
    }
}
