/*
 * Singleton filter placeholder for the loading state. Unlike the other filters here, it has a null
 * label and is not selectable.
 */
package app.search2;

import com.obrolio.android.core.ui.util.Text;

public final class LoadingStatus extends LabelledFilter {
    public static final LoadingStatus instance = new LoadingStatus();

    @Override
    public Text getLabel() {
        return null;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof LoadingStatus);
    }

    @Override
    public int hashCode() {
        return -1010238087;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
