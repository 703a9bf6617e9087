// Stand-in for the minified kotlin.coroutines.EmptyCoroutineContext: a = the empty context.
package kotlin.coroutines;

public final class i_2 {
    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private i_2() {
    }
}
