/*
 * Singleton filter value for the closed case. It is selectable, reads its label from a fixed
 * string resource, and treats every Closed instance as equal.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class Closed extends LabelledFilter {
    public static final Closed instance = new Closed();

    @Override
    public Text getLabel() {
        return new ResText(2131952452);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof Closed);
    }

    @Override
    public int hashCode() {
        return -1678063217;
    }

    @Override
    public String toString() {
        return "Closed";
    }
}
