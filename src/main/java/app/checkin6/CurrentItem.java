/*
 * Label for the current progress step: it keeps a string resource id and pairs it with full scale
 * 1.0 and the bold EASE_OUT_MEDIUM_BOLD style. This makes it stand out from CompletedItem and
 * UpcomingItem, which use 0.6 and the regular style. Equality and hashCode depend only on
 * stringRes.
 */
package app.checkin6;

import androidx.compose.ui.text.TextStyle;
import app.util4.UiHelpers;
import app.appender.Appender;
import ui.motion.MotionSpecs;

public final class CurrentItem extends UiHelpers {
    public final int stringRes;

    public CurrentItem(int i) {
        this.stringRes = i;
    }

    @Override
    public final float scale() {
        return 1.0F;
    }

    @Override
    public final int stringRes() {
        return stringRes;
    }

    @Override
    public final TextStyle textStyle() {
        TextStyle defaultStyle = MotionSpecs.DEFAULT;
        return MotionSpecs.EASE_OUT_MEDIUM_BOLD;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentItem)) {
            return false;
        }
        CurrentItem other = (CurrentItem) obj;
        return stringRes == other.stringRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(stringRes);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Current(stringRes=");
        // The text is built by passing the prefix builder, stringRes and ")" to Appender.append.
        return Appender.append(stringRes, ")", builder);
    }
}
