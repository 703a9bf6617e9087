/*
 * Concrete property reference, built with or without a bound receiver; get throws a
 * NullPointerException via throw null and never reads obj.
 */
package app.reflect.internal;

public final class PropertyReferenceImpl extends PropertyReferenceBase {
    public PropertyReferenceImpl(Class owner, String name, String signature, int flags) {
        super(ConstructorRef.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        throw null;
    }

    public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
