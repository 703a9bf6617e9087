/*
 * Label for a completed progress step: it keeps a string resource id and pairs it with a 0.6 scale
 * and the EASE_OUT_MEDIUM text style, the same values UpcomingItem uses. Equality and hashCode
 * depend only on stringRes.
 */
package app.checkin6;

import androidx.compose.ui.text.TextStyle;
import app.util4.UiHelpers;
import app.appender.Appender;
import ui.motion.MotionSpecs;

public final class CompletedItem extends UiHelpers {
    public final int stringRes;

    public CompletedItem(int i) {
        this.stringRes = i;
    }

    @Override
    public final float scale() {
        return 0.6F;
    }

    @Override
    public final int stringRes() {
        return stringRes;
    }

    @Override
    public final TextStyle textStyle() {
        TextStyle defaultStyle = MotionSpecs.DEFAULT;
        // Only the returned style matters; CurrentItem returns the bold variant here instead.
        return MotionSpecs.EASE_OUT_MEDIUM;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedItem)) {
            return false;
        }
        CompletedItem other = (CompletedItem) obj;
        return stringRes == other.stringRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(stringRes);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Completed(stringRes=");
        // The text is built by passing the prefix builder, stringRes and ")" to Appender.append.
        return Appender.append(stringRes, ")", builder);
    }
}
