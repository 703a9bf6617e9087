package app.search2

import androidx.compose.foundation.layout.FillElement
import com.obrolio.android.extensions.ui.ScreenConfig
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import Y.I
import Y.N
import Y.T
import Y.U
import Y.d
import Y.d0
import Y.f
import Y.q

class MeasuredSalonCardLambda(
    val measureSource: Function0<Any?>,
    val topInset: Int,
    val gap: Float,
    val layoutState: SheetLayout,
    val density: D.y_2,
    val pagerState: H7.b_2,
    val isExpanded: Boolean,
    val theme: F.m_2,
    val cardState: g0.a_2,
    val focusManager: e1.b_2,
    val headerContent: g0.a_2,
    val scrollState: g0.a_2,
    val scrollEnabled: g0.a_2,
    val flingBehavior: g0.a_2,
    val lazyListState: g0.a_2,
    val onItemClick: Function1<Any?, Any?>,
    val constraintScope: Y.S0_2,
    val emptyStateContent: Y.Y_2,
    val errorContent: Y.Y_2,
    val sheetContent: Y.Y_2,
    val footerActions: g0.a_2,
    val listContent: g0.a_2,
    val measuredState: c8.b_2,
) : Lc.d_2 {

    override fun n(box: Any?, height: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // height may arrive as any Number and is truncated to Int, so 812.7 becomes 812.
        val maxHeight = (height as Number).toInt()
        val composer = composerArg as Y.l
        val changed = (changedArg as Number).toInt()
        // Marks the height as changed unless the caller already reported its state
        val dirty = if ((changed and 0x70) == 0) {
            changed or (if ((composer as Y.p_2).d(maxHeight)) 32 else 16)
        } else {
            changed
        }

        // With changed 0, dirty is 32 or 16. 32 and 0x2d1 is 0, and 16 and 0x2d1 is 16, so neither
        // equals 144 and the body runs. Skipping needs both 128 and 16 in dirty, and 128 can only
        // come from changed.
        if ((dirty and 0x2d1) == 144 && (composer as Y.p_2).skipping) {
            (composer as Y.p_2).N()
        } else {
            val heights = measureSource.invoke() as MeasuredHeights
            val contentHeight = heights.contentHeight
            val headerHeight = heights.headerHeight
            // For example, maxHeight 2000, headerHeight 300, topInset 100 and gap 16 give a sheet
            // offset of 1616.
            val sheetOffset = maxHeight - headerHeight - topInset + gap
            val config: ScreenConfig = layoutState.screenConfig
            // UpdateAnchorsEffect is built from the same five values listed in the array, plus
            // density, layoutState and a trailing null.
            Y.d_2.i(
                arrayOf<Any?>(topInset, maxHeight, config, heights, gap),
                UpdateAnchorsEffect(density, topInset, maxHeight, layoutState, heights, gap, null),
                composer,
            )

            val anchors = density.b()
            // Shifts dirty left by three, keeps the 0x380 bits, then sets 8. Dirty 32 gives 264,
            // and dirty 16 gives 136.
            val groupChanged = dirty shl 3 and 0x380 or 8
            val composerImpl = composer as Y.p_2
            composerImpl.T(-1293176248)
            composerImpl.T(-1853658136)
            // The non-short-circuit or makes both f(anchors) and d(topInset) run on every pass,
            // even when the first already returned true.
            val anchorsChanged = composerImpl.f(anchors) or composerImpl.d(topInset)
            // With groupChanged 264, the second test holds because 264 and 0x180 is 256, so
            // invalid is true. With 136, both tests fail: masking and xor give 256, which is not
            // above 256, and 136 and 0x180 is 128. That leaves anchorsChanged to decide.
            val invalid = ((groupChanged and 0x380 xor 0x180) > 256 && composerImpl.d(maxHeight) ||
                (groupChanged and 0x180) == 256) or anchorsChanged
            var partialOffsetValue = composerImpl.I()
            val empty = Y.k.a
            // Offset of the partial anchor from the bottom, or null while it is not placed
            if (invalid || partialOffsetValue === empty) {
                val partialPosition = anchors.e(SheetAnchor.Partial)
                // A NaN position yields null. Otherwise maxHeight 2000, position 1200 and topInset
                // 100 give 700, and the result is passed to d0.
                partialOffsetValue = if (partialPosition.isNaN()) null else maxHeight - partialPosition - topInset
                composerImpl.d0(partialOffsetValue)
            }
            val partialOffset = partialOffsetValue as Float?
            composerImpl.q(false)
            // This and the preceding q(false) balance the two T calls. Across the method, each T
            // or U call has exactly one matching q(false).
            composerImpl.q(false)

            val footerHeight = heights.footerHeight
            Y.d_2.i(
                arrayOf<Any?>(config, density, headerHeight, footerHeight),
                SyncPagerEffect(layoutState, pagerState, footerHeight, headerHeight, density, gap, null),
                composer,
            )

            val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
            composerImpl.U(-270267587)
            composerImpl.U(-3687241)
            var measurerValue = composerImpl.I()
            if (measurerValue === empty) {
                measurerValue = k1.x_2()
                composerImpl.d0(measurerValue)
            }
            composerImpl.q(false)
            val measurer = measurerValue as k1.x_2
            composerImpl.U(-3687241)
            var scopeValue = composerImpl.I()
            if (scopeValue === empty) {
                scopeValue = k1.r_2()
                composerImpl.d0(scopeValue)
            }
            composerImpl.q(false)
            val layoutScope = scopeValue as k1.r_2
            composerImpl.U(-3687241)
            var remeasureValue = composerImpl.I()
            if (remeasureValue === empty) {
                // The remeasure value starts from false and is later cast to Y.Y_2 for a.a_2.R.
                remeasureValue = Y.d_2.P(false, Y.T.i)
                composerImpl.d0(remeasureValue)
            }
            composerImpl.q(false)
            // R returns a pair. The first part becomes the measure policy for H0.b0_2.a, and the
            // second goes to SheetContent as onHelpersChanged. Either cast throws if R returns
            // other types.
            val measurePolicyAndHelpers = a.a_2.R(layoutScope, remeasureValue as Y.Y_2, measurer, composer)
            val measurePolicy = measurePolicyAndHelpers.first as H0.J_2
            val onHelpersChanged = measurePolicyAndHelpers.second as Function0<Any?>
            // The layout modifier and the measure policy are both built from the same measurer
            // object.
            val layoutModifier = Q0.l.b(fillModifier, false, A7.i_2(measurer, 1))
            H0.b0_2.a(
                layoutModifier,
                g0.b_2.b(
                    composer,
                    -819894182,
                    SheetContent(
                        layoutScope,
                        onHelpersChanged,
                        layoutState,
                        anchors,
                        sheetOffset,
                        density,
                        isExpanded,
                        theme,
                        cardState,
                        contentHeight,
                        focusManager,
                        headerContent,
                        scrollState,
                        scrollEnabled,
                        flingBehavior,
                        maxHeight,
                        headerHeight,
                        topInset,
                        footerHeight,
                        lazyListState,
                        gap,
                        onItemClick,
                        partialOffset,
                        constraintScope,
                        emptyStateContent,
                        errorContent,
                        sheetContent,
                        footerActions,
                        listContent,
                        measuredState,
                    ),
                ),
                measurePolicy,
                composer,
                48,
            )
            // Balances the U(-270267587) call made before the measurer block.
            composerImpl.q(false)
        }

        return Unit
    }
}
