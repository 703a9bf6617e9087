/*
 * Abstract HomeItem for a wait-time card: subclasses supply a banner, two actions, a WaitState, a
 * status tag and three flags, while the list label stays fixed.
 */
package app.checkin6;

import app.messagebanner.MessageBannerState;
import app.security.UiSupport;

public abstract class WaitTimeState extends HomeItem {
    public abstract UiSupport banner();

    public abstract MessageBannerState action();

    public abstract boolean isDismissible();

    public abstract WaitState state();

    public abstract boolean isLoading();

    public abstract boolean isEnabled();

    public abstract WaitListState statusTag();

    public abstract MessageBannerState secondaryAction();

    /**
     * Final and always primaryItemLabel(0), so every subclass gets the same label.
     */
    @Override
    public final String label() {
        return primaryItemLabel(0);
    }
}
