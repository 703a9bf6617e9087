/*
 * Serializable mutable float holder; toString prints the current value.
 */
package app.reflect.internal;

import java.io.Serializable;

public final class CoroutineResult implements Serializable {
    public float element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
