/*
 * Fixed-content BannerState: visible, with a set title, button text and icon, a null subtitle, and
 * never highlighted or dismissible. Equality and hashing look only at isVisible. The constructor
 * sets isVisible to true, so all instances are equal.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.ResText;

import com.obrolio.android.core.ui.util.Text;

public final class JustAddedBanner extends BannerState {
    public final ResText buttonText;
    public final boolean isVisible;
    public final ResText titleText;

    public JustAddedBanner() {
        this.isVisible = true;
        this.titleText = new ResText(2131951962);
        this.buttonText = new ResText(2131952366);
    }

    @Override
    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public final Text title() {
        return this.titleText;
    }

    @Override
    public final Text subtitle() {
        // Callers of BannerState.subtitle must allow null, since this implementation returns it.
        return null;
    }

    @Override
    public final Text buttonText() {
        return this.buttonText;
    }

    @Override
    public final int iconResId() {
        return 2131165402;
    }

    @Override
    public final boolean isHighlighted() {
        return false;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JustAddedBanner)) {
            return false;
        }
        JustAddedBanner banner = (JustAddedBanner) other;
        // The texts are not compared; every instance holds the same resources.
        return this.isVisible == banner.isVisible;
    }

    @Override
    public final int hashCode() {
        // With isVisible always true, this is Boolean.hashCode(true), which is 1231.
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return "JustAdded(isVisible=" + this.isVisible + ')';
    }
}
