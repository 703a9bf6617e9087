/*
 * Contract for types that hand out a ClickCallback when asked.
 */
package app.reflect.internal;

import app.function.ClickCallback;

public interface SearchRadiusBlock {
    ClickCallback getClickCallback();
}
