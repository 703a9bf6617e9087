/*
 * Function reference with a no-argument invoke that returns get(); computeReflected returns the
 * object itself once Reflection has been initialized.
 */
package app.reflect.internal;

import app.reflect.KCallable;
import app.reflect.KFunction;

public abstract class NoArgFunctionReference extends ReferenceBase implements KFunction {
    public NoArgFunctionReference() {
        // ReferenceBase(int) ignores its argument, so this is the same as its no-argument
        // constructor.
        super(0);
    }

    @Override
    public final KCallable computeReflected() {
        Reflection.FACTORY.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public NoArgFunctionReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
