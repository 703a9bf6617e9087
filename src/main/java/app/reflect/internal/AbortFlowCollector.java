/*
 * Serializable mutable holder for one Object; toString prints "null" while element is unset.
 */
package app.reflect.internal;

import java.io.Serializable;

public final class AbortFlowCollector implements Serializable {
    public Object element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
