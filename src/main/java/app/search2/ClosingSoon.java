/*
 * Singleton filter value for the closing-soon case. It is selectable, reads its label from a fixed
 * string resource, and compares equal to every ClosingSoon, with a constant hash.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class ClosingSoon extends LabelledFilter {
    public static final ClosingSoon instance = new ClosingSoon();

    @Override
    public Text getLabel() {
        return new ResText(2131952454);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof ClosingSoon);
    }

    @Override
    public int hashCode() {
        return -1394861747;
    }

    @Override
    public String toString() {
        return "ClosingSoon";
    }
}
