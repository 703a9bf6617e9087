/*
 * Base for offline banners; subclasses supply text and share the label OfflineBannerItem.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;

public abstract class OfflineBanner extends HomeItem {
    public abstract Text text();

    @Override
    public final String label() {
        return "OfflineBannerItem";
    }
}
