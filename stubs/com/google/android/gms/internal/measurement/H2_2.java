// Stand-in for the minified string helper data classes' toString calls: n appends a boolean and a suffix and returns the text.
package com.google.android.gms.internal.measurement;

public final class H2_2 {
    private H2_2() {
    }

    public static String n(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
