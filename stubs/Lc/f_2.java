// Stand-in for the minified kotlin.jvm.functions.Function6 (a five-value combine transform with its continuation).
package Lc;

public interface f_2 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
}
