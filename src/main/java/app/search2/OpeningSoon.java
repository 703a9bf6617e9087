/*
 * Provides one shared label-only filter that is always selectable and whose label is a fixed
 * string resource. Any OpeningSoon equals any other, which matches its constant hash code, and its
 * text form is just OpeningSoon.
 */
package app.search2;

import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class OpeningSoon extends LabelledFilter {
    public static final OpeningSoon INSTANCE = new OpeningSoon();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpeningSoon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because no field distinguishes one instance from another.
        return -1498937232;
    }

    @Override
    public final Text getLabel() {
        return new ResText(2131952451);
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final String toString() {
        return "OpeningSoon";
    }
}
