/*
 * Property reference base implementing both KProperty1 and KProperty. computeReflected returns the
 * object itself, and computeSetter forwards to the reflected object, which must also be a
 * PropertyReferenceBase.
 */
package app.reflect.internal;

import app.reflect.KCallable;
import app.reflect.KProperty;
import app.reflect.KProperty1;

public abstract class PropertyReferenceBase extends ReferenceBase implements KProperty1, KProperty {
    public PropertyReferenceBase() {
        // ReferenceBase(int) ignores its argument, so no receiver, owner or name is set.
        super(0);
    }

    @Override
    public final KCallable computeReflected() {
        Reflection.FACTORY.getClass();
        return this;
    }

    @Override
    public final void computeSetter() {
        ((PropertyReferenceBase) getReflected()).computeSetter();
    }

    @Override
    public final Object invoke(Object obj) {
        ((PropertyReferenceImpl) this).computeSetter();
        // invoke requires this to be a PropertyReferenceImpl, because of the cast; after
        // computeSetter, throw null raises a NullPointerException, so invoke never returns
        // normally.
        throw null;
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
