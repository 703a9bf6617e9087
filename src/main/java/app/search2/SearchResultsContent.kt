/*
 * Composes the search results screen inside the constraint scope constraintScope: it resets the
 * scope, creates eight references and places a header, footer, draggable sheet, search bar, main
 * content, bottom bar, empty state, overlay and results list against them. viewModel.mode decides
 * which parts appear: the header only when the mode is not CurrentSearch, the search bar only when
 * it is, and the empty state only when it is NewSearch. viewModel.screenConfig picks the footer
 * sizing and the slide transitions through two switch maps. endPaddingState and bottomPaddingState
 * are shared by HeaderContentLambda, FooterSizeObserver and the results padding. When
 * k1.helpersHashCode differs after composing, onHelpersChanged runs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.search2

import com.obrolio.android.extensions.ui.ScreenConfig
import java.util.WeakHashMap
import Y.I
import Y.N
import Y.T
import Y.X
import Y.d
import Y.d0
import Y.f
import Y.g0
import Y.l
import Y.q

/**
 * Holds every input the layout pass reads as a public field; f gets the composer and an Int flags
 * value and returns Unit on every path.
 */
class SearchResultsContent(
    @JvmField val constraintScope: k1.r_2,
    @JvmField val onHelpersChanged: Function0<Any?>,
    @JvmField val viewModel: SearchViewModel,
    @JvmField val sheetOffsetSource: D.D0_2,
    @JvmField val sheetHeight: Float,
    @JvmField val dragState: D.y_2,
    @JvmField val dragDisabled: Boolean,
    @JvmField val interactionSource: F.m_2,
    @JvmField val sheetContent: g0.a_2,
    @JvmField val searchBarOffset: Int,
    @JvmField val density: e1.b_2,
    @JvmField val searchBarContent: g0.a_2,
    @JvmField val mainContent: g0.a_2,
    @JvmField val emptyStateContent: g0.a_2,
    @JvmField val overlayContent: g0.a_2,
    @JvmField val collapsedOffset: Int,
    @JvmField val halfExpandedOffset: Int,
    @JvmField val expandedOffset: Int,
    @JvmField val topInset: Int,
    @JvmField val headerContent: g0.a_2,
    @JvmField val headerThreshold: Float,
    @JvmField val onSheetOffsetChange: Function1<Any?, Any?>,
    @JvmField val initialSheetOffset: Float?,
    @JvmField val sheetOffsetState: Y.S0_2,
    @JvmField val headerHeightState: Y.Y_2,
    @JvmField val endPaddingState: Y.Y_2,
    @JvmField val bottomPaddingState: Y.Y_2,
    @JvmField val footerContent: g0.a_2,
    @JvmField val bottomBarContent: g0.a_2,
    @JvmField val stateConsumer: c8.b_2,
) : Mc.p_2(2), Function2<Any?, Any?, Any?> {

    /**
     * o must be a Y.l that is also a Y.p_2, and o1 must be a Number; any other type fails at the
     * casts.
     */
    override fun f(o: Any?, o1: Any?): Any? {
        val composer = o as Y.l
        // Skip when nothing changed and the composer allows skipping
        if ((((o1 as Number).toInt() and 0xb) xor 2) == 0 && (composer as Y.p_2).skipping) {
            // For example, o1 = 2 gives (2 and 0xb) xor 2 = 0, so with skipping true only
            // composer.N() runs; o1 = 3 gives 1, and the whole layout is composed.
            composer.N()
        } else {
            val scope = constraintScope
            // This is read before reset() and before any constrainAs call, so the check at the end
            // compares against the value from before this pass rebuilt the references.
            val helpersHashCode = k1.helpersHashCode(scope)
            scope.reset()
            val composerImpl = composer as Y.p_2
            composerImpl.T(824217784)
            val refs = scope
            // The eight references are created in the same order on every pass, and each one is
            // used for exactly one child below.
            val overlayRef = refs.createRef()
            val searchBarRef = refs.createRef()
            val mainRef = refs.createRef()
            val headerRef = refs.createRef()
            val resultsRef = refs.createRef()
            val footerRef = refs.createRef()
            val bottomBarRef = refs.createRef()
            val emptyStateRef = refs.createRef()
            composerImpl.T(719323138)
            val isCurrentSearch = viewModel.mode is CurrentSearch
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val topStart = k0.b_2.a
            // Remembered slots are compared by identity against this marker: a constraint lambda
            // is built and stored on the first pass, or when a composerImpl.f check on its keys is
            // true, and otherwise the stored one is reused.
            val emptyMarker = Y.k.a
            val modifier = k0.l.a
            // The header is composed only when the mode is not CurrentSearch, which is the
            // opposite of the search bar condition, so the two are never shown in the same pass.
            if (!isCurrentSearch) {
                val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                // The header modifier is full width (fraction 1.0f), then HeaderPlacement built
                // from the three sheet offsets, density and topInset, then SheetLayerBlock with
                // index 0; the sheet below uses index 1.
                val headerModifier = androidx.compose.ui.graphics.a_2.a(
                    Gb.e_2.I(
                        fillWidth,
                        HeaderPlacement(viewModel, collapsedOffset, halfExpandedOffset, expandedOffset, density, topInset)
                    ),
                    SheetLayerBlock(viewModel, 0)
                )
                composerImpl.T(719360123)
                val mainChanged = composerImpl.f(mainRef)
                var rememberedHeader = composerImpl.I()
                if (mainChanged || rememberedHeader === emptyMarker) {
                    // The remembered lambda is keyed only on mainRef, so changes to other fields
                    // do not rebuild it.
                    rememberedHeader = A7.k(mainRef, 5)
                    composerImpl.d0(rememberedHeader)
                }
                val headerConstraints = rememberedHeader as Function1<Any?, Any?>
                composerImpl.q(false)
                val constrainedHeader = k1.constrainAs(refs, headerModifier, headerRef, headerConstraints)
                // Every node here is emitted in this same order: measure policy, composition
                // locals, key hash, materialized modifier, then the content and q(true). The key
                // hash is written only while inserting or when rememberedValue() differs from
                // compoundKeyHash.
                val headerPolicy = G.o_2.e(topStart, false)
                val headerKeyHash = composerImpl.compoundKeyHash
                val headerLocals = composerImpl.currentCompositionLocalMap
                val headerMaterialized = k0.a_2.d(composerImpl, constrainedHeader)
                val headerConstructor = J0.j_2.b
                composerImpl.X()
                if (composerImpl.inserting) {
                    composerImpl.l(headerConstructor)
                } else {
                    composerImpl.g0()
                }
                Y.d_2.W(composerImpl, headerPolicy, J0.j_2.f)
                Y.d_2.W(composerImpl, headerLocals, J0.j_2.e)
                val setHeaderKeyHash = J0.j_2.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                    x7.f_2.h(headerKeyHash, composerImpl, headerKeyHash, setHeaderKeyHash)
                }
                Y.d_2.W(composerImpl, headerMaterialized, J0.j_2.d)
                // This lambda shares sheetOffsetState, headerHeightState, endPaddingState and
                // bottomPaddingState with the rest of the layout, so anything it writes there is
                // read by the footer and results padding below.
                val headerLambda = HeaderContentLambda(
                    viewModel,
                    sheetHeight,
                    headerThreshold,
                    halfExpandedOffset,
                    dragState,
                    density,
                    onSheetOffsetChange,
                    initialSheetOffset,
                    sheetOffsetState,
                    headerHeightState,
                    endPaddingState,
                    bottomPaddingState
                )
                headerContent.n(boxScope, headerLambda, composerImpl, 6)
                composerImpl.q(true)
            }
            composerImpl.q(false)
            val screenConfig: ScreenConfig = viewModel.screenConfig
            // The ordinal goes through the switch map: case 1 gives a half-width footer (fraction
            // 0.5f) observed with endPaddingState, case 2 gives the plain modifier observed with
            // bottomPaddingState, and any other value ends in the throw.
            val layoutCase = s2_2.`$SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig`[screenConfig.ordinal]
            val footerModifier: k0.o_2
            when (layoutCase) {
                1 -> {
                    composerImpl.T(827206710)
                    val measured = androidx.compose.ui.layout.a_2.e(
                        androidx.compose.foundation.layout.c_2.c(modifier, 0.5f),
                        FooterSizeObserver(viewModel, density, endPaddingState, 0)
                    )
                    composerImpl.T(719430526)
                    val refsChanged = composerImpl.f(bottomBarRef) or composerImpl.f(mainRef)
                    var rememberedFooter = composerImpl.I()
                    if (refsChanged || rememberedFooter === emptyMarker) {
                        // The constraints here depend on both bottomBarRef and mainRef, so a
                        // change to either one rebuilds them.
                        rememberedFooter = A7.l(bottomBarRef, 1, mainRef)
                        composerImpl.d0(rememberedFooter)
                    }
                    val footerConstraints = rememberedFooter as Function1<Any?, Any?>
                    composerImpl.q(false)
                    footerModifier = k1.constrainAs(refs, measured, footerRef, footerConstraints)
                    composerImpl.q(false)
                }
                2 -> {
                    composerImpl.T(827901265)
                    val measured = androidx.compose.ui.layout.a_2.e(
                        modifier,
                        FooterSizeObserver(viewModel, density, bottomPaddingState, 1)
                    )
                    composerImpl.T(719451598)
                    val mainChanged = composerImpl.f(mainRef)
                    var rememberedFooter = composerImpl.I()
                    if (mainChanged || rememberedFooter === emptyMarker) {
                        rememberedFooter = A7.k(mainRef, 6)
                        composerImpl.d0(rememberedFooter)
                    }
                    val footerConstraints = rememberedFooter as Function1<Any?, Any?>
                    composerImpl.q(false)
                    footerModifier = k1.constrainAs(refs, measured, footerRef, footerConstraints)
                    composerImpl.q(false)
                }
                else -> throw A.U_2.q(composerImpl, 719419173, false)
            }
            // footerVisible is read from viewModel.footerVisibility.visible and drives the
            // footer's animated visibility below.
            val footerVisible = viewModel.footerVisibility.visible.getValue() as Boolean
            val defaultSpacing = SearchResultsDefaults.spacing
            // The second switch map v2 is indexed by the same ordinal for both enter and exit; in
            // both cases the padding sources are the same two states.
            val transitionCases = v2.`$SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig`
            val bottomPaddingSource: Y.S0_2
            val endPaddingSource: Y.S0_2
            val enterTransition: ui.animation.L_2
            when (transitionCases[screenConfig.ordinal]) {
                1 -> {
                    endPaddingSource = endPaddingState
                    bottomPaddingSource = bottomPaddingState
                    val spec = A.f_2.q(0.0f, null, 7)
                    val offsetFactor = Q7.n_2(11)
                    // The enter branches differ only in the integer passed to z.o_2 (14 for case
                    // 1, 15 for case 2).
                    val slideOffset = z.o_2(offsetFactor, 14)
                    val defaultEasing = ui.animation.G_2.a_4
                    val noEnter = ui.animation.L_2.b
                    val slide = ui.animation.V_2(slideOffset, spec)
                    val transitionData = ui.animation.X_2(null, slide, null, null, false, null, 61)
                    enterTransition = ui.animation.L_2(transitionData)
                }
                2 -> {
                    bottomPaddingSource = bottomPaddingState
                    val spec = A.f_2.q(0.0f, null, 7)
                    val offsetFactor = Q7.n_2(11)
                    val slideOffset = z.o_2(offsetFactor, 15)
                    val defaultEasing = ui.animation.G_2.a_4
                    val noEnter = ui.animation.L_2.b
                    endPaddingSource = endPaddingState
                    val slide = ui.animation.V_2(slideOffset, spec)
                    val transitionData = ui.animation.X_2(null, slide, null, null, false, null, 61)
                    enterTransition = ui.animation.L_2(transitionData)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val exitTransition: ui.animation.M_2
            when (transitionCases[screenConfig.ordinal]) {
                1 -> {
                    val spec = A.f_2.q(0.0f, null, 7)
                    val offsetFactor = Q7.n_2(11)
                    // The exit branches differ only in the z.o_2 argument (16 for case 1, 17 for
                    // case 2); an unmapped ordinal throws NoWhenBranchMatchedException, as the
                    // enter branch does.
                    val slideOffset = z.o_2(offsetFactor, 16)
                    val noExit = ui.animation.M_2.b
                    val slide = ui.animation.V_2(slideOffset, spec)
                    val transitionData = ui.animation.X_2(null, slide, null, null, false, null, 61)
                    exitTransition = ui.animation.M_2(transitionData)
                }
                2 -> {
                    val spec = A.f_2.q(0.0f, null, 7)
                    val offsetFactor = Q7.n_2(11)
                    val slideOffset = z.o_2(offsetFactor, 17)
                    val noExit = ui.animation.M_2.b
                    val slide = ui.animation.V_2(slideOffset, spec)
                    val transitionData = ui.animation.X_2(null, slide, null, null, false, null, 61)
                    exitTransition = ui.animation.M_2(transitionData)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val footer = footerContent
            // The footer's content is footerContent wrapped by g0.b_2.c under the key 1107504999,
            // and it is placed with the footerModifier chosen by layoutCase.
            androidx.compose.animation.a_2.d(
                footerVisible,
                footerModifier,
                enterTransition,
                exitTransition,
                null,
                g0.b_2.c(1107504999, G7.e_2(5, footer), composerImpl),
                composerImpl,
                196608,
                16
            )
            val sheetLayer = androidx.compose.ui.graphics.a_2.a(modifier, SheetLayerBlock(viewModel, 1))
            // The minimum offset is read from sheetOffsetSource on every composition and passed
            // with viewModel.sheetDragState into SheetNestedScrollConnection, which wraps the
            // sheet layer.
            val minOffset = sheetOffsetSource.d()
            val scrollState = viewModel.sheetDragState
            val nestedScrolled = androidx.compose.ui.input.nestedscroll.a_2.a(
                sheetLayer,
                SheetNestedScrollConnection(scrollState, minOffset),
                null
            )
            composerImpl.T(1245519112)
            // sheetHeight is converted with toDp using the value consumed from K0.m0_2.f, not the
            // density field.
            val convertedHeight = with(composerImpl.consume(K0.m0_2.f) as e1.b_2) { sheetHeight.toDp().value }
            composerImpl.q(false)
            val sized = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.d(nestedScrolled, convertedHeight),
                1.0f
            )
            composerImpl.T(719481875)
            val sheetDragState = dragState
            val dragChanged = composerImpl.f(sheetDragState)
            var rememberedOffset = composerImpl.I()
            if (dragChanged || rememberedOffset === emptyMarker) {
                // The offset block is remembered against dragState and rebuilt only when
                // composerImpl.f(dragState) is true; the same dragState drives the drag modifier
                // below.
                rememberedOffset = D0.y_2(2, sheetDragState)
                composerImpl.d0(rememberedOffset)
            }
            val offsetBlock = rememberedOffset as Function1<Any?, Any?>
            composerImpl.q(false)
            // The offset is applied after the height and width are set, so it moves the sized
            // sheet.
            val offsetModifier = androidx.compose.foundation.layout.b_2.f(sized, offsetBlock)
            val spacingSmall = 12f
            val spacingLarge = 16f
            // Both corner values are spacingLarge (16f); the background below builds the same
            // shape again.
            val shape = M.e_2.b(spacingLarge, spacingLarge)
            val shadowColor = r0.v_2.b(0.2f, r0.v_2.b)
            // Shadow drawn behind the sheet, then the rounded sheet background
            val shadowed = androidx.compose.ui.draw.a_2.a(offsetModifier, app.messagebanner.G_2(spacingSmall, shadowColor, 0, shape))
            val sheetBackground = androidx.compose.foundation.a_2.b(
                shadowed,
                com.bumptech.glide.d_2.H(composerImpl).d,
                M.e_2.b(spacingLarge, spacingLarge)
            )
            // Dragging is enabled only when dragDisabled is false and viewModel.sheetDraggable
            // holds true; either one alone turns it off, while the modifier is still applied.
            val draggable = !dragDisabled && (viewModel.sheetDraggable.getValue() as Boolean)
            val draggableModifier = androidx.compose.foundation.gestures.a_2.e(
                sheetBackground,
                sheetDragState,
                D.E0_2.Vertical,
                draggable,
                interactionSource
            )
            val sheetPolicy = G.o_2.e(topStart, false)
            val sheetKeyHash = composerImpl.compoundKeyHash
            val sheetLocals = composerImpl.currentCompositionLocalMap
            val sheetMaterialized = k0.a_2.d(composerImpl, draggableModifier)
            val nodeConstructor = J0.j_2.b
            composerImpl.X()
            if (composerImpl.inserting) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            val setMeasurePolicy = J0.j_2.f
            Y.d_2.W(composerImpl, sheetPolicy, setMeasurePolicy)
            val setLocals = J0.j_2.e
            Y.d_2.W(composerImpl, sheetLocals, setLocals)
            val setKeyHash = J0.j_2.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != sheetKeyHash) {
                x7.f_2.h(sheetKeyHash, composerImpl, sheetKeyHash, setKeyHash)
            }
            val setModifier = J0.j_2.d
            Y.d_2.W(composerImpl, sheetMaterialized, setModifier)
            // sheetContent is composed inside the sheet node with boxScope and the flag value 6.
            sheetContent.e(boxScope, composerImpl, 6)
            composerImpl.q(true)
            val searchBarVisible = viewModel.mode is CurrentSearch
            val noEnter = ui.animation.L_2.b
            val searchBarExit = ui.animation.G_2.e(null, 3)
            composerImpl.T(719517760)
            val mainChanged = composerImpl.f(mainRef)
            val offset = searchBarOffset
            // The search bar constraints capture mainRef, searchBarOffset and density, so a change
            // to any of the three rebuilds them.
            val searchBarChanged = mainChanged or composerImpl.d(offset) or composerImpl.f(density)
            var rememberedSearchBar = composerImpl.I()
            if (searchBarChanged || rememberedSearchBar === emptyMarker) {
                rememberedSearchBar = SearchBarConstraints(mainRef, offset, density)
                composerImpl.d0(rememberedSearchBar)
            }
            val searchBarConstraints = rememberedSearchBar as Function1<Any?, Any?>
            composerImpl.q(false)
            // The search bar has no enter transition (L_2.b), and its exit comes from G_2.e(null,
            // 3).
            androidx.compose.animation.a_2.d(
                searchBarVisible,
                k1.constrainAs(refs, modifier, searchBarRef, searchBarConstraints),
                noEnter,
                searchBarExit,
                null,
                searchBarContent,
                composerImpl,
                3072,
                16
            )
            // The main node uses ConstraintBlocks.main directly, with no remember step, and is
            // emitted through the same node sequence as the sheet.
            val mainModifier = k1.constrainAs(refs, modifier, mainRef, ConstraintBlocks.main)
            val mainPolicy = G.o_2.e(topStart, false)
            val mainKeyHash = composerImpl.compoundKeyHash
            val mainLocals = composerImpl.currentCompositionLocalMap
            val mainMaterialized = k0.a_2.d(composerImpl, mainModifier)
            composerImpl.X()
            if (composerImpl.inserting) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            Y.d_2.W(composerImpl, mainPolicy, setMeasurePolicy)
            Y.d_2.W(composerImpl, mainLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != mainKeyHash) {
                x7.f_2.h(mainKeyHash, composerImpl, mainKeyHash, setKeyHash)
            }
            Y.d_2.W(composerImpl, mainMaterialized, setModifier)
            // The main content gets boxScope like the sheet and overlay, while the bottom bar
            // content below is called without a scope.
            mainContent.e(boxScope, composerImpl, 6)
            composerImpl.q(true)
            val barBackground = androidx.compose.foundation.a_2.b(
                modifier,
                com.bumptech.glide.d_2.H(composerImpl).F,
                r0.N_2.a_4
            )
            val insetsCache: WeakHashMap<*, *> = G.E0_2.u
            val navigationInsets = G.b_2.e(composerImpl).g
            // The bar modifier is the background, then G.H0_2.a with navigationInsets and 16
            // wrapped in G.j0_2, then full width, all constrained by ConstraintBlocks.bottomBar.
            val barModifier = k1.constrainAs(refs, 
                androidx.compose.foundation.layout.c_2.c(G.H0_2.a(barBackground, G.j0_2(navigationInsets, 16)), 1.0f),
                bottomBarRef,
                ConstraintBlocks.bottomBar
            )
            val barPolicy = G.o_2.e(topStart, false)
            val barKeyHash = composerImpl.compoundKeyHash
            val barLocals = composerImpl.currentCompositionLocalMap
            val barMaterialized = k0.a_2.d(composerImpl, barModifier)
            composerImpl.X()
            if (composerImpl.inserting) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            Y.d_2.W(composerImpl, barPolicy, setMeasurePolicy)
            Y.d_2.W(composerImpl, barLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != barKeyHash) {
                x7.f_2.h(barKeyHash, composerImpl, barKeyHash, setKeyHash)
            }
            Y.d_2.W(composerImpl, barMaterialized, setModifier)
            // bottomBarContent is called as f(composer, 0), without boxScope, unlike the other
            // slot contents.
            bottomBarContent.f(composerImpl, 0)
            composerImpl.q(true)
            // The empty state is shown only when the mode is NewSearch; like the search bar, it
            // has no enter transition.
            val isNewSearch = viewModel.mode is NewSearch
            val emptyStateExit = ui.animation.G_2.e(null, 3)
            composerImpl.T(719557685)
            val barChanged = composerImpl.f(bottomBarRef)
            var rememberedEmptyState = composerImpl.I()
            if (barChanged || rememberedEmptyState === emptyMarker) {
                // The empty state and overlay constraints are both keyed only on bottomBarRef but
                // use different A7.k arguments (2 and 3).
                rememberedEmptyState = A7.k(bottomBarRef, 2)
                composerImpl.d0(rememberedEmptyState)
            }
            val emptyStateConstraints = rememberedEmptyState as Function1<Any?, Any?>
            composerImpl.q(false)
            androidx.compose.animation.a_2.d(
                isNewSearch,
                k1.constrainAs(refs, modifier, emptyStateRef, emptyStateConstraints),
                noEnter,
                emptyStateExit,
                null,
                emptyStateContent,
                composerImpl,
                3072,
                16
            )
            // The overlay modifier starts from spacingLarge (16f) and 0.0f passed to b_2.j with
            // mask 2.
            val horizontalPadded = androidx.compose.foundation.layout.b_2.j(modifier, spacingLarge, 0.0f, 2)
            composerImpl.T(719570527)
            val overlayBarChanged = composerImpl.f(bottomBarRef)
            var rememberedOverlay = composerImpl.I()
            if (overlayBarChanged || rememberedOverlay === emptyMarker) {
                rememberedOverlay = A7.k(bottomBarRef, 3)
                composerImpl.d0(rememberedOverlay)
            }
            val overlayConstraints = rememberedOverlay as Function1<Any?, Any?>
            composerImpl.q(false)
            val overlayModifier = k1.constrainAs(refs, horizontalPadded, overlayRef, overlayConstraints)
            val overlayPolicy = G.o_2.e(topStart, false)
            val overlayKeyHash = composerImpl.compoundKeyHash
            val overlayLocals = composerImpl.currentCompositionLocalMap
            val overlayMaterialized = k0.a_2.d(composerImpl, overlayModifier)
            composerImpl.X()
            if (composerImpl.inserting) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.g0()
            }
            Y.d_2.W(composerImpl, overlayPolicy, setMeasurePolicy)
            Y.d_2.W(composerImpl, overlayLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != overlayKeyHash) {
                x7.f_2.h(overlayKeyHash, composerImpl, overlayKeyHash, setKeyHash)
            }
            Y.d_2.W(composerImpl, overlayMaterialized, setModifier)
            overlayContent.e(boxScope, composerImpl, 6)
            composerImpl.q(true)
            // The list content padding is spacingSmall (12f) on all four sides, separate from the
            // outer padding of resultsModifier.
            val contentPadding = G.o0_2(spacingSmall, spacingSmall, spacingSmall, spacingSmall)
            // The outer end and bottom values are read from the states handed to
            // FooterSizeObserver (endPaddingState in case 1, bottomPaddingState in case 2), so
            // this composition reads them and follows their changes.
            val resultsPadding = androidx.compose.foundation.layout.b_2.l(
                modifier,
                0.0f,
                0.0f,
                (endPaddingSource.getValue() as e1.e_2).value,
                (bottomPaddingSource.getValue() as e1.e_2).value,
                3
            )
            composerImpl.T(719597271)
            val resultsMainChanged = composerImpl.f(mainRef)
            var rememberedResults = composerImpl.I()
            if (resultsMainChanged || rememberedResults === emptyMarker) {
                // The results constraints are keyed on mainRef and use A7.k with 4.
                rememberedResults = A7.k(mainRef, 4)
                composerImpl.d0(rememberedResults)
            }
            val resultsConstraints = rememberedResults as Function1<Any?, Any?>
            composerImpl.q(false)
            val resultsModifier = k1.constrainAs(refs, resultsPadding, resultsRef, resultsConstraints)
            val consumer = stateConsumer
            val onResultAction = H7.m_2(consumer, 10, viewModel)
            // The results list receives viewModel.results and onResultAction, which is built from
            // stateConsumer and viewModel with the tag 10.
            SearchResults.list(contentPadding, resultsModifier, viewModel.results, onResultAction, composerImpl, 6)
            composerImpl.q(false)
            // onHelpersChanged is called only when composing the children changed k1.helpersHashCode(scope); an
            // unchanged value never triggers it.
            if (k1.helpersHashCode(scope) != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
        return Unit
    }
}
