/*
 * The shared NO_RECEIVER instance marks references that are bound to no object.
 */
package app.reflect.internal;

import java.io.Serializable;

public final class ConstructorRef implements Serializable {
    public static final ConstructorRef NO_RECEIVER = new ConstructorRef();
}
