/*
 * Base for the typed analytics values; each subclass reports its payload through getData, boxed,
 * or null in the case of NullValue.
 */
package app.analytics.source;

public abstract class Value {
    public abstract Object getData();

}
