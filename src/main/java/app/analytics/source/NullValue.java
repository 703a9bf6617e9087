/*
 * A Value with no data: getData always returns null, and equality is object identity because
 * equals is not overridden.
 */
package app.analytics.source;

public final class NullValue extends Value {
    public static final app.analytics.source.NullValue INSTANCE = new app.analytics.source.NullValue();

    @Override
    public Object getData() {
        return null;
    }
}
