/*
 * Singleton filter value that is selectable and labels itself with a fixed string resource. equals
 * accepts any AlreadyCheckedIn and hashCode is a constant, so every instance compares as the one
 * shared value.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class AlreadyCheckedIn extends LabelledFilter {
    public static final AlreadyCheckedIn instance = new AlreadyCheckedIn();

    @Override
    public Text getLabel() {
        return new ResText(2131952441);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof AlreadyCheckedIn);
    }

    @Override
    public int hashCode() {
        return -435538409;
    }

    @Override
    public String toString() {
        return "AlreadyCheckedIn";
    }
}
