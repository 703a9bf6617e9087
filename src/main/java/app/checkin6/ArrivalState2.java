/*
 * Singleton progress-bar description for the arrival stage: the leading indicator and start label
 * are current, the centre indicator, end label and end tint are upcoming, and the middle
 * indicator, trailing label and start tint are completed. HaircutState and InLineState2 fill the
 * same slots for other stages.
 */
package app.checkin6;

import app.holder.ConstrainBinder;
import app.helpers.AppHelpers;
import app.util4.UiHelpers;
import com.obrolio.android.core.ui.util.Text;
import com.obrolio.android.core.ui.util.ResText;

public final class ArrivalState2 extends ProgressBarListItem {
    public static final ArrivalState2 INSTANCE = new ArrivalState2();

    @Override
    public final AppHelpers leadingIndicator() {
        return CurrentState.INSTANCE;
    }

    @Override
    public final UiHelpers startItem() {
        // Built anew on each call; CurrentItem equality uses stringRes only, so results from
        // repeated calls compare equal.
        return new CurrentItem(R.string.wait_state_current);
    }

    @Override
    public final Text label3() {
        return new ResText(R.string.arrival_label_left);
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
        return CompletedState.INSTANCE;
    }

    @Override
    public final UiHelpers trailingItem() {
        return new CompletedItem(R.string.haircut_label_left);
    }

    @Override
    public final ConstrainBinder startTint() {
        return CompletedIndicator.INSTANCE;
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
        // Any ArrivalState2 equals any other, which matches the constant hashCode.
        return obj instanceof ArrivalState2;
    }

    @Override
    public final int hashCode() {
        return -1506198020;
    }

    @Override
    public final String toString() {
        return "Arrival";
    }
}
