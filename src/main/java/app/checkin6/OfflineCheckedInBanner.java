/*
 * Singleton offline banner whose text is a fixed resource. It shares the key OfflineBannerItem
 * with OfflineNotCheckedInBanner and differs from it only in text, hash code and toString.
 * Equality is by type alone.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class OfflineCheckedInBanner extends OfflineBanner {
    public static final OfflineCheckedInBanner instance = new OfflineCheckedInBanner();
    public static final ResText text = new ResText(2131951974);

    @Override
    public final Text text() {
        return text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineCheckedInBanner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -10626312;
    }

    @Override
    public final String toString() {
        return "CheckedIn";
    }
}
