/*
 * Singleton progress-bar description for the in-line stage: the leading and centre indicators, the
 * start and end labels and both tints are upcoming, while the middle indicator and trailing label
 * are current. Unlike ArrivalState2 and HaircutState, no slot here is completed.
 */
package app.checkin6;

import app.holder.ConstrainBinder;
import app.helpers.AppHelpers;
import app.util4.UiHelpers;
import com.obrolio.android.core.ui.util.Text;
import com.obrolio.android.core.ui.util.ResText;

public final class InLineState2 extends ProgressBarListItem {
    public static final InLineState2 INSTANCE = new InLineState2();

    @Override
    public final AppHelpers leadingIndicator() {
        return UpcomingState.INSTANCE;
    }

    @Override
    public final UiHelpers startItem() {
        // A new UpcomingItem on each call, equal to any other built with the same stringRes.
        return new UpcomingItem(R.string.wait_state_current);
    }

    @Override
    public final Text label3() {
        return new ResText(R.string.in_line_label_center);
    }

    @Override
    public final AppHelpers centerIndicator() {
        return UpcomingState.INSTANCE;
    }

    @Override
    public final UiHelpers endItem() {
        return new UpcomingItem(R.string.wait_state_upcoming);
    }

    @Override
    public final AppHelpers middleIndicator() {
        return CurrentState.INSTANCE;
    }

    @Override
    public final UiHelpers trailingItem() {
        // The trailing label is shown as a current step, so it gets full scale and the bold style.
        return new CurrentItem(R.string.haircut_label_left);
    }

    @Override
    public final ConstrainBinder startTint() {
        return UpcomingIndicator.INSTANCE;
    }

    @Override
    public final ConstrainBinder endTint() {
        return UpcomingIndicator.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type only, matching the fixed hashCode.
        return obj instanceof InLineState2;
    }

    @Override
    public final int hashCode() {
        return 591261782;
    }

    @Override
    public final String toString() {
        return "InLine";
    }
}
