/*
 * Describes a banner's display content and flags through seven abstract accessors; subtitle may be
 * null, as JustAddedBanner returns.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;

public abstract class BannerState {
    public abstract Text buttonText();

    public abstract int iconResId();

    public abstract boolean isDismissible();

    public abstract boolean isHighlighted();

    public abstract boolean isVisible();

    public abstract Text subtitle();

    public abstract Text title();
}
