/*
 * A static initializer builds a weak-keyed set over a WeakHashMap when the class first loads.
 */
package app.core;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class SetUtils {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }
}
