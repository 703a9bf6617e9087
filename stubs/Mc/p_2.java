// Stand-in for the minified kotlin.jvm.internal.Lambda: the base of the app's lambda classes, with their arity.
package Mc;

public abstract class p_2 extends kotlin.jvm.internal.Lambda<Object> {
    public p_2(int arity) {
        super(arity);
    }
}
