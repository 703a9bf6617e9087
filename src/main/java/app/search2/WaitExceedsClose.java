/*
 * Provides one shared label-only filter that is always selectable and labelled by a fixed string
 * resource. Any two WaitExceedsClose objects compare equal, and the text form is the bare class
 * name.
 */
package app.search2;

import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class WaitExceedsClose extends LabelledFilter {
    public static final WaitExceedsClose INSTANCE = new WaitExceedsClose();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaitExceedsClose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches the rule that every instance equals every other.
        return -1630445455;
    }

    @Override
    public final Text getLabel() {
        return new ResText(2131952454);
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final String toString() {
        return "WaitExceedsClose";
    }
}
