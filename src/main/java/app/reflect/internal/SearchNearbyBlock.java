/*
 * A ClickCallback that also reports its arity as an int.
 */
package app.reflect.internal;

import app.function.ClickCallback;

public interface SearchNearbyBlock extends ClickCallback {
    int getArity();
}
