/*
 * Label for an upcoming progress step: a string resource id with a 0.6 scale and the
 * EASE_OUT_MEDIUM style, the same presentation as CompletedItem, so only the class and its
 * toString prefix tell the two apart. Equality and hashCode depend only on stringRes.
 */
package app.checkin6;

import androidx.compose.ui.text.TextStyle;
import app.util4.UiHelpers;
import app.appender.Appender;
import ui.motion.MotionSpecs;

public final class UpcomingItem extends UiHelpers {
    public final int stringRes;

    public UpcomingItem(int i) {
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
        return MotionSpecs.EASE_OUT_MEDIUM;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpcomingItem)) {
            return false;
        }
        UpcomingItem other = (UpcomingItem) obj;
        return stringRes == other.stringRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(stringRes);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Upcoming(stringRes=");
        // The text is built by passing the prefix builder, stringRes and ")" to Appender.append.
        return Appender.append(stringRes, ")", builder);
    }
}
