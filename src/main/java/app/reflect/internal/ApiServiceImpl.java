/*
 * Base for property references that also act as two-argument functions: computeReflected returns
 * the object itself, and resolveGetter forwards to the object that getReflected returns.
 */
package app.reflect.internal;

import app.reflect.KCallable;
import app.reflect.KProperty;
import kotlin.jvm.functions.Function2;

public abstract class ApiServiceImpl extends AccountRecordB implements KProperty, Function2 {
    public ApiServiceImpl() {
    }

    @Override
    public final KCallable computeReflected() {
        // Reading FACTORY makes sure Reflection's static initializer has run; the getClass result
        // is discarded.
        Reflection.FACTORY.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((AccountRecordA) this).resolveGetter();
        // invoke requires this to be an AccountRecordA, because of the cast; once resolveGetter
        // returns, throw null raises a NullPointerException, so invoke never returns a value.
        throw null;
    }

    public final void resolveGetter() {
        ((ApiServiceImpl) getReflected()).resolveGetter();
    }

    public ApiServiceImpl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
