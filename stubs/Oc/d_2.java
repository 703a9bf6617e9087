// Stand-in for the minified kotlin.math.MathKt: c = roundToInt.
package Oc;

public final class d_2 {
    private d_2() {
    }

    public static int c(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
