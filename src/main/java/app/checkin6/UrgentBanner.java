/*
 * Base for urgent banners: subclasses supply texts and flags, and all share the label
 * UrgentBannerItem.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;

public abstract class UrgentBanner extends HomeItem {
    public abstract boolean isDismissible();

    public abstract boolean isHighlighted();

    public abstract Text subtitle();

    public abstract Text title();

    @Override
    public final String label() {
        return "UrgentBannerItem";
    }
}
