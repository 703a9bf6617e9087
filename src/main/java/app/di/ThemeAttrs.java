/*
 * Holds one shared int array, attrs, with a single fixed value.
 */
package app.di;

public abstract class ThemeAttrs {
    public static final int[] attrs = {2130903649};
}
