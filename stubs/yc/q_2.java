// Stand-in for the minified kotlin.ResultKt: b = throwOnFailure.
package yc;

public final class q_2 {
    private q_2() {
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
