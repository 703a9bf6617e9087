/*
 * Singleton progress-bar description for the haircut stage: the leading and middle indicators, the
 * start and trailing labels and both tints are completed, while the centre indicator and end label
 * are current. Together with ArrivalState2 and InLineState2, it fills the same nine
 * ProgressBarListItem slots for a different stage.
 */
package app.checkin6;

import app.holder.ConstrainBinder;
import app.helpers.AppHelpers;
import app.util4.UiHelpers;
import com.obrolio.android.core.ui.util.Text;
import com.obrolio.android.core.ui.util.ResText;

public final class HaircutState extends ProgressBarListItem {
    public static final HaircutState INSTANCE = new HaircutState();

    @Override
    public final AppHelpers leadingIndicator() {
        return CompletedState.INSTANCE;
    }

    @Override
    public final UiHelpers startItem() {
        // Reuses the wait_state_current string but renders it as a completed step.
        return new CompletedItem(R.string.wait_state_current);
    }

    @Override
    public final Text label3() {
        return new ResText(R.string.haircut_label_center);
    }

    @Override
    public final AppHelpers centerIndicator() {
        return CurrentState.INSTANCE;
    }

    @Override
    public final UiHelpers endItem() {
        // A new CurrentItem on each call; results with the same stringRes compare equal.
        return new CurrentItem(R.string.wait_state_upcoming);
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
        return CompletedIndicator.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type only, matching the fixed hashCode.
        return obj instanceof HaircutState;
    }

    @Override
    public final int hashCode() {
        return -83396317;
    }

    @Override
    public final String toString() {
        return "Haircut";
    }
}
