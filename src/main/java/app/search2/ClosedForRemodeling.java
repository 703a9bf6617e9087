/*
 * Singleton filter value for closure during remodeling. It is selectable, labelled by a fixed
 * string resource, and equal to any instance of its class, with a constant hash.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class ClosedForRemodeling extends LabelledFilter {
    public static final ClosedForRemodeling instance = new ClosedForRemodeling();

    @Override
    public Text getLabel() {
        return new ResText(2131952453);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof ClosedForRemodeling);
    }

    @Override
    public int hashCode() {
        return -305531994;
    }

    @Override
    public String toString() {
        return "ClosedForRemodeling";
    }
}
