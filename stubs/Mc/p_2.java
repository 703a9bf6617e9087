// Stand-in for the minified kotlin.jvm.internal.Lambda: the base of the app's lambda classes, with their arity.
// Not built on Lambda itself: the app's subclasses implement raw FunctionN, which javac cannot join with Lambda's Function<Object>.
package Mc;

public abstract class p_2 implements java.io.Serializable {
    private final int arity;

    public p_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
