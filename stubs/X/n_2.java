// Compose stand-in: X.n_2 holds the filled text field's colour-scheme tokens (material3 ColorSchemeKeyTokens) and disabled opacities under their minified names.
package X;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public final class n_2 {
    private n_2() {}

    public static final Object x = ColorSchemeKeyTokens.OnSurface;        // focused text
    public static final Object C = ColorSchemeKeyTokens.OnSurface;        // unfocused text
    public static final Object f = ColorSchemeKeyTokens.OnSurface;        // disabled text
    public static final Object r = ColorSchemeKeyTokens.OnSurface;        // error text
    public static final Object c = ColorSchemeKeyTokens.SurfaceContainerHighest; // container
    public static final Object b = ColorSchemeKeyTokens.Primary;          // cursor
    public static final Object q = ColorSchemeKeyTokens.Error;            // error cursor
    public static final Object w = ColorSchemeKeyTokens.Primary;          // focused indicator
    public static final Object a = ColorSchemeKeyTokens.OnSurfaceVariant; // unfocused indicator
    public static final Object d = ColorSchemeKeyTokens.OnSurface;        // disabled indicator
    public static final Object p = ColorSchemeKeyTokens.Error;            // error indicator
    public static final Object z = ColorSchemeKeyTokens.OnSurfaceVariant; // focused leading icon
    public static final Object H = ColorSchemeKeyTokens.OnSurfaceVariant; // unfocused leading icon
    public static final Object j = ColorSchemeKeyTokens.OnSurface;        // disabled leading icon
    public static final Object t = ColorSchemeKeyTokens.OnSurfaceVariant; // error leading icon
    public static final Object B = ColorSchemeKeyTokens.OnSurfaceVariant; // focused trailing icon
    public static final Object J = ColorSchemeKeyTokens.OnSurfaceVariant; // unfocused trailing icon
    public static final Object n = ColorSchemeKeyTokens.OnSurface;        // disabled trailing icon
    public static final Object v = ColorSchemeKeyTokens.Error;            // error trailing icon
    public static final Object y = ColorSchemeKeyTokens.Primary;          // focused label
    public static final Object G = ColorSchemeKeyTokens.OnSurfaceVariant; // unfocused label
    public static final Object h = ColorSchemeKeyTokens.OnSurface;        // disabled label
    public static final Object s = ColorSchemeKeyTokens.Error;            // error label
    public static final Object D = ColorSchemeKeyTokens.OnSurfaceVariant; // placeholder
    public static final Object A = ColorSchemeKeyTokens.OnSurfaceVariant; // focused supporting
    public static final Object I = ColorSchemeKeyTokens.OnSurfaceVariant; // unfocused supporting
    public static final Object l = ColorSchemeKeyTokens.OnSurface;        // disabled supporting
    public static final Object u = ColorSchemeKeyTokens.Error;            // error supporting
    public static final Object E = ColorSchemeKeyTokens.OnSurfaceVariant; // prefix
    public static final Object F = ColorSchemeKeyTokens.OnSurfaceVariant; // suffix

    /** disabled opacities: text, indicator, label, leading icon, supporting, trailing icon */
    public static final float g = 0.38f;
    public static final float e = 0.38f;
    public static final float i = 0.38f;
    public static final float k = 0.38f;
    public static final float m = 0.38f;
    public static final float o = 0.38f;
}
