// Compose stand-in: g0.a_2 is a composable lambda (key, block, tracked) that hands every call on to the runtime's ComposableLambdaImpl.
// Minified members: f(c, changed), e(p1, c, changed), n(p1, p2, c, changed) are its invoke overloads.
package g0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionBase;

@SuppressWarnings({"rawtypes"})
public final class a_2 implements Function2, Function3, Function4, Function5, Function6, FunctionBase {
    public final ComposableLambdaImpl impl;
    private final int arity;

    public a_2(int key, Object block, boolean tracked) {
        this.impl = new ComposableLambdaImpl(key, tracked, block);
        this.arity = block instanceof FunctionBase ? ((FunctionBase) block).getArity()
                : block instanceof Function6 ? 6 : block instanceof Function5 ? 5 : block instanceof Function4 ? 4 : block instanceof Function3 ? 3 : 2;
    }

    /** Kotlin's casts to FunctionN ask this: the block's own arity, not the first FunctionN this class implements */
    @Override
    public int getArity() {
        return arity;
    }

    public final void update(Object block) {
        impl.update(block);
    }

    public final Object f(Composer c, int changed) {
        return impl.invoke(c, changed);
    }

    public final Object e(Object p1, Composer c, int changed) {
        return impl.invoke(p1, c, changed);
    }

    /** the lambda with a scope receiver, as ComposableLambda.render */
    public final Object render(Object scope, Composer c, int changed) {
        return e(scope, c, changed);
    }

    public final Object n(Object p1, Object p2, Composer c, int changed) {
        return impl.invoke(p1, p2, c, changed);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        return impl.invoke((Composer) c, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object c, Object changed) {
        return impl.invoke(p1, (Composer) c, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object c, Object changed) {
        return impl.invoke(p1, p2, (Composer) c, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) {
        return impl.invoke(p1, p2, p3, (Composer) c, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object c, Object changed) {
        return impl.invoke(p1, p2, p3, p4, (Composer) c, ((Number) changed).intValue());
    }
}
