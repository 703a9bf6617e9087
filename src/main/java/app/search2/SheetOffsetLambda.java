/*
 * Computes, on each call, the space left in size after subtracting insets, plus
 * BottomSheetScaffolds.PeekHeight converted by ProgressIndicators.roundToPx with the given
 * density. Which insets are subtracted depends on the ScreenConfig ordinal of the layout.
 */
package app.search2;

import dimensions.ProgressIndicators;

import com.obrolio.android.extensions.ui.ScreenConfig;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class SheetOffsetLambda implements Function0 {
    public final androidx.compose.ui.unit.Density density;
    public final int endInset;
    public final int indicatorWidth;
    public final SalonSheetState layout;
    public final int size;
    public final int startInset;

    public SheetOffsetLambda(SalonSheetState layout, int size, int startInset, int endInset, androidx.compose.ui.unit.Density density, int indicatorWidth) {
        this.layout = layout;
        this.size = size;
        this.startInset = startInset;
        this.endInset = endInset;
        this.density = density;
        this.indicatorWidth = indicatorWidth;
    }

    @Override
    public final Object invoke() {
        ScreenConfig screenConfig = this.layout.screenConfig;
        int ordinal = screenConfig.ordinal();
        int available;
        int peekHeightPx;
        // Ordinal 0 subtracts startInset and endInset, and ordinal 1 subtracts indicatorWidth and
        // endInset. For example, under ordinal 0, size 1080, startInset 40, endInset 60 and a peek
        // of 200 give 980 + 200 = 1180.
        switch (ordinal) {
            case 0:
                available = this.size - this.startInset - this.endInset;
                peekHeightPx = ProgressIndicators.roundToPx(BottomSheetScaffolds.PeekHeight, this.density);
                break;
            case 1:
                available = this.size - this.indicatorWidth - this.endInset;
                peekHeightPx = ProgressIndicators.roundToPx(BottomSheetScaffolds.PeekHeight, this.density);
                break;
            default:
                // Any ordinal above 1 throws NoWhenBranchMatchedException instead of returning a
                // value.
                throw new NoWhenBranchMatchedException();
        }
        // The sum is boxed to Integer because invoke returns Object.
        return peekHeightPx + available;
    }
}
