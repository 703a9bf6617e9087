// Stand-in for the minified kotlin.ranges.RangesKt: a = coerceAtLeast.
package kotlin.ranges;

public final class d_2 {
    private d_2() {
    }

    public static float a(float value, float minimumValue) {
        return RangesKt.coerceAtLeast(value, minimumValue);
    }
}
