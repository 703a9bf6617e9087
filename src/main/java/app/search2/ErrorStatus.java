/*
 * Singleton filter value for the error case. It is selectable and labelled by a fixed string
 * resource. Note that toString returns "Error" rather than the class name, and equality covers any
 * ErrorStatus.
 */
package app.search2;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class ErrorStatus extends LabelledFilter {
    public static final ErrorStatus instance = new ErrorStatus();

    @Override
    public Text getLabel() {
        return new ResText(2131952448);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean equals(Object object0) {
        return this == object0 || (object0 instanceof ErrorStatus);
    }

    @Override
    public int hashCode() {
        return -329197179;
    }

    @Override
    public String toString() {
        return "Error";
    }
}
