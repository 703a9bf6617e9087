// Stand-in for the minified kotlin.coroutines.CoroutineContext.DefaultImpls: c = plus.
package kotlin.coroutines;

public final class f_2 {
    private f_2() {
    }

    public static CoroutineContext c(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
