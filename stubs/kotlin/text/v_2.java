// Stand-in for the minified kotlin.text.StringsKt: p = equals(a, b, ignoreCase), E = removeSuffix.
package kotlin.text;

public final class v_2 {
    private v_2() {
    }

    public static boolean p(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static String E(String value, String suffix) {
        return StringsKt.removeSuffix(value, suffix);
    }
}
