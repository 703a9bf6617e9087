/*
 * Abstract base whose no-argument and int constructors both keep AccountRecordB's defaults, the
 * int being ignored; the five-argument constructor forwards every value.
 */
package app.reflect.internal;

public abstract class ReferenceBase extends AccountRecordB {
    public ReferenceBase() {
    }

    public ReferenceBase(int i) {
    }

    public ReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
