package app.checkin6;

import app.text.Text;

public abstract class OfflineBanner extends HomeItem {
    public abstract Text text();

    /**
     * All offline banners share one label, whichever subclass they are.
     */
    @Override
    public final String label() {
        return "OfflineBannerItem";
    }
}
