/*
 * Zero-argument function that reads an owner from a Lazy and returns one of two values from it,
 * chosen by an index fixed at construction. The Lazy is read inside invoke, so the owner is not
 * needed until the first call. Each call reads it again instead of keeping a copy. One branch
 * calls j() on the owner directly. The other tries the owner as an androidx.lifecycle.k and
 * otherwise returns l2.a_2.b.
 */
package app.signin;

import Mc.p_2;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends p_2 implements Function0 {
    /**
     * Selects the branch in invoke. The constructor takes it as its second argument, after the
     * Lazy, and does no range check.
     */
    public final int caseIndex;
    /**
     * Declared as Object but set only from a kotlin.Lazy, so the cast in invoke holds. Its value must
     * be an androidx.lifecycle.p0_2, or the second cast throws.
     */
    public final Object source;

    /**
     * Argument order is Lazy first and index second. Swapping them at a call site does not
     * compile, because the first parameter is typed kotlin.Lazy.
     */
    public ViewModelStoreProvider(kotlin.Lazy source, int i) {
        super(0);
        this.caseIndex = i;
        this.source = source;
    }
    // Even cases return the owner's j(); odd cases return its i() when it is a k, else l2.a_2.b.
    @Override
    public final Object invoke() {
        // Declared once for all the odd branches. Each branch assigns it before reading, so no
        // branch sees a value left by another.
        androidx.lifecycle.k k1;
        switch (this.caseIndex) {
            case 0:
                // Calls j() with no instanceof check and no fallback. If the Lazy yields null, the
                // cast succeeds and the call throws NullPointerException.
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 1:
                androidx.lifecycle.p0_2 value = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                // instanceof is false for null, so a null owner reaches the fallback here instead
                // of throwing.
                k1 = value instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value : null;
                // For example, an owner that is a p0_2 but not a k yields l2.a_2.b, while an owner
                // that is also a k yields its i().
                return k1 != null ? k1.i() : l2.a_2.b;
            case 2:
                // Case 2 copies case 0 exactly, as do 4, 6 and so on up to 28. Editing one even
                // branch without the others makes those indexes give different results.
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 3:
                // Copy of case 1. Every odd case through 27 repeats this pattern, so a change here
                // must be repeated in each of them.
                androidx.lifecycle.p0_2 value2 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value2 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value2 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 4:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 5:
                androidx.lifecycle.p0_2 value3 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value3 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value3 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 6:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 7:
                androidx.lifecycle.p0_2 value4 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value4 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value4 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 8:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 9:
                androidx.lifecycle.p0_2 value5 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value5 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value5 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 10:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 11:
                androidx.lifecycle.p0_2 value6 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value6 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value6 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 12:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 13:
                androidx.lifecycle.p0_2 value7 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value7 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value7 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 14:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 15:
                androidx.lifecycle.p0_2 value8 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value8 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value8 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 16:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 17:
                androidx.lifecycle.p0_2 value9 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value9 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value9 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 18:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 19:
                androidx.lifecycle.p0_2 value10 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value10 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value10 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 20:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 21:
                androidx.lifecycle.p0_2 value11 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value11 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value11 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 22:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 23:
                androidx.lifecycle.p0_2 value12 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value12 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value12 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 24:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 25:
                androidx.lifecycle.p0_2 value13 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value13 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value13 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 26:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            case 27:
                androidx.lifecycle.p0_2 value14 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value14 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value14 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
            case 28:
                return ((androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue()).j();
            // Reached for 29 and for any index above it or below 0. For example, 30 or -2 behave
            // like the odd cases even though they are even.
            default:
                androidx.lifecycle.p0_2 value15 = (androidx.lifecycle.p0_2) ((kotlin.Lazy) this.source).getValue();
                k1 = value15 instanceof androidx.lifecycle.k ? (androidx.lifecycle.k) value15 : null;
                return k1 != null ? k1.i() : l2.a_2.b;
        }
    }
}
