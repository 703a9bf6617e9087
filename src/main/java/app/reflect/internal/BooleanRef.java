/*
 * Serializable mutable boolean box; the int constructor ignores its argument, so element starts
 * false either way.
 */
package app.reflect.internal;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean element;

    public BooleanRef() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }

    public BooleanRef(int i) {
    }
}
