/*
 * Singleton filter value for the long-wait case. It is selectable, reads its label from a fixed
 * string resource, and treats any LongWait as equal, with a constant hash.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class LongWait extends LabelledFilter {
    public static final LongWait instance = new LongWait();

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
        return this == object0 || (object0 instanceof LongWait);
    }

    @Override
    public int hashCode() {
        return -878208652;
    }

    @Override
    public String toString() {
        return "LongWait";
    }
}
