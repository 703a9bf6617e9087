// Stand-in for the minified kotlin.jvm.functions.Function3 as the app's lambda classes implement it: e = invoke.
package Lc;

public interface c_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object e(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return e(p1, p2, p3);
    }
}
