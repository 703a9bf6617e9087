/*
 * Declares an option that exposes its selected flag and its BaseData type.
 */
package app.search2;

public abstract class FilterOption {

    public abstract boolean isSelected();

    public abstract BaseData getType();
}
