/*
 * Singleton filter value for the "available soon" case. It is selectable, takes its label from a
 * fixed string resource, and treats any instance of the class as equal, with a constant hash.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class AvailableSoon extends LabelledFilter {
    public static final AvailableSoon instance = new AvailableSoon();

    @Override
    public Text getLabel() {
        return new ResText(2131952442);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof AvailableSoon);
    }

    @Override
    public int hashCode() {
        return 1051959841;
    }

    @Override
    public String toString() {
        return "AvailableSoon";
    }
}
