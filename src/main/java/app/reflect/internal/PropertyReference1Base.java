/*
 * One-argument property reference: invoke(obj) returns get(obj), computeReflected returns the
 * object itself, and computeSetter forwards to whatever getReflected returns, which must be a
 * KProperty1.
 */
package app.reflect.internal;

import app.reflect.KCallable;
import app.reflect.KProperty1;

public abstract class PropertyReference1Base extends AccountRecordB implements KProperty1 {
    public PropertyReference1Base() {
    }

    @Override
    public final KCallable computeReflected() {
        Reflection.FACTORY.getClass();
        return this;
    }

    @Override
    public final void computeSetter() {
        ((KProperty1) getReflected()).computeSetter();
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    public PropertyReference1Base(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
