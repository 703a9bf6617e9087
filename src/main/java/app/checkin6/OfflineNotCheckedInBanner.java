/*
 * Singleton offline banner whose text is a fixed resource. It shares the key OfflineBannerItem
 * with OfflineCheckedInBanner and differs from it only in its text, hash code and toString value.
 * Equality is by type alone.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class OfflineNotCheckedInBanner extends OfflineBanner {
    public static final OfflineNotCheckedInBanner instance = new OfflineNotCheckedInBanner();
    public static final ResText text = new ResText(2131951975);

    @Override
    public final Text text() {
        return text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineNotCheckedInBanner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1110673997;
    }

    @Override
    public final String toString() {
        return "NotCheckedIn";
    }
}
