/*
 * Serializable mutable long holder; toString prints the current value.
 */
package app.reflect.internal;

import java.io.Serializable;

public final class ThrottleState implements Serializable {
    public long element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
