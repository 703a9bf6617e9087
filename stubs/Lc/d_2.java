// Stand-in for the minified kotlin.jvm.functions.Function4 as the app's lambda classes implement it: n = invoke.
package Lc;

public interface d_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object n(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return n(p1, p2, p3, p4);
    }
}
