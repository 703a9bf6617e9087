/*
 * Property reference with no bound receiver; get calls computeSetter and then throws null, so it
 * never returns a value.
 */
package app.reflect.internal;

public class PropertyReference1Impl extends PropertyReference1Base {
    public PropertyReference1Impl(Class owner, String name, String signature, int flags) {
        super(ConstructorRef.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object obj) {
        computeSetter();
        throw null;
    }
}
