/*
 * Reads the current offset of an AnchoredDraggableState on each call, shifts it by a fixed offset,
 * and turns the result into a boxed Float progress value for a lazy caller.
 */
package app.search2;

import draggable.DraggableOffsets;

import kotlin.jvm.functions.Function0;

public final class ScrollFractionLambda implements Function0 {
    public final int maxOffset;
    public final int minOffset;
    public final float offset;
    public final androidx.compose.foundation.gestures.AnchoredDraggableState scrollState;

    public ScrollFractionLambda(int maxOffset, int minOffset, androidx.compose.foundation.gestures.AnchoredDraggableState scrollState, float offset) {
        this.maxOffset = maxOffset;
        this.minOffset = minOffset;
        this.scrollState = scrollState;
        this.offset = offset;
    }

    // Fraction of the range between minOffset and maxOffset; 1 when past the end or the range is empty.
    @Override
    public final Object invoke() {
        float currentOffset = DraggableOffsets.nanToZeroFloat(this.scrollState);
        float peekHeight = BottomSheetScaffolds.PeekHeight;
        int max = this.maxOffset;
        int min = this.minOffset;
        float position = currentOffset + this.offset;
        float range;
        float fraction;
        // The range is computed only after the first test passes; a position above max, or a max
        // not above min, gives 1.0. For example, with min 100 and max 300 a position of 350
        // returns 1.0, and min 300 with max 300 also returns 1.0.
        if (!(position > max) && !((range = max - min) <= 0.0F)) {
            fraction = kotlin.ranges.d_2.a(position - min, 0.0F) / range;
        } else {
            fraction = 1.0F;
        }
        return fraction;
    }
}
