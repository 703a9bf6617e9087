/*
 * Singleton filter value for the coming-soon case. It is selectable, uses a fixed string resource
 * as its label, and treats all instances as one value.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class ComingSoon extends LabelledFilter {
    public static final ComingSoon instance = new ComingSoon();

    @Override
    public Text getLabel() {
        return new ResText(2131952450);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof ComingSoon);
    }

    @Override
    public int hashCode() {
        return 319248959;
    }

    @Override
    public String toString() {
        return "ComingSoon";
    }
}
