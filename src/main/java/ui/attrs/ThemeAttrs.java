/*
 * Holds two fixed int arrays of attribute identifiers, read by index.
 */
package ui.attrs;

public abstract class ThemeAttrs {
   public static final int[] THEME_ATTRS = new int[]{16843364, 2130903609, 2130903643};
   public static final int[] STYLEABLE_ATTRS = new int[]{2130903394, 2130903479, 2130903877, 2130904128};
}
