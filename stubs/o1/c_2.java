// ConstraintLayout stand-in: o1.c_2 is the solver's Dimension description (min a, max b, value c, initial value d, suggested e; h and g the wrap and spread markers); toDimension() builds the real Dimension from it.
package o1;

import androidx.constraintlayout.core.state.Dimension;

public class c_2 {
    public static final Object h = Dimension.WRAP_DIMENSION;
    public static final Object g = Dimension.SPREAD_DIMENSION;

    public int a;
    public int b = Integer.MAX_VALUE;
    public int c;
    public Object d;
    public boolean e;

    /** A dimension that matches its parent. */
    public static c_2 a() {
        c_2 dimension = new c_2();
        dimension.d = Dimension.PARENT_DIMENSION;
        return dimension;
    }

    public Dimension toDimension() {
        Dimension dimension = e ? Dimension.createSuggested(d) : Dimension.createFixed(d);
        return dimension.min(a).max(b);
    }
}
