/*
 * Base for callable references. It records the receiver, the owning class, the name, the JVM
 * signature and whether the declaration is top level, all set once at construction, and it caches
 * a reflected form in a transient field. getOwner turns the stored class into a container object.
 */
package app.reflect.internal;

import java.io.Serializable;

import app.reflect.KCallable;

public abstract class CallableReference implements KCallable, Serializable {
    /**
     * Being transient, this field is not serialized, so a deserialized reference starts with
     * reflected null.
     */
    public transient KCallable reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference() {
        // Uses the shared NO_RECEIVER marker and no owner, so getOwner returns null for references
        // built this way.
        this(ConstructorRef.NO_RECEIVER, null, null, null, false);
    }

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract KCallable computeReflected();

    // Top-level declarations resolve to a package container, others to their class.
    public final ConsentStatusCompanion getOwner() {
        Class owner = this.owner;
        ConsentStatusCompanion container;
        // Without an owner class there is no container, whatever isTopLevel says.
        if (owner == null) {
            container = null;
        } else if (isTopLevel) {
            Reflection.FACTORY.getClass();
            container = new PackageContainer(owner, "");
        } else {
            // Reflection.getOrCreateKotlinClass builds a new ClassReference on every call, so
            // repeated getOwner calls return distinct objects.
            container = Reflection.getOrCreateKotlinClass(owner);
        }
        return container;
    }
}
