/*
 * Serializable mutable int box; the int constructor ignores its argument, so element starts at 0
 * either way.
 */
package app.reflect.internal;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int element;

    public IntRef() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }

    public IntRef(int i) {
    }
}
