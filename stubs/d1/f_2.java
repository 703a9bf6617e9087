// Compose stand-in: d1.f_2 holds LineHeightStyle.Trim values by their numbers (a first line top, b none, c last line bottom, d both).
package d1;

public final class f_2 {
    private f_2() {}

    public static final int a = 1;
    public static final int b = 0;
    public static final int c = 16;
    public static final int d = 17;
}
