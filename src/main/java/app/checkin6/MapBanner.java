/*
 * Base for map banners; every subclass shares the label MapBannerItem.
 */
package app.checkin6;

public abstract class MapBanner extends HomeItem {
    @Override
    public final String label() {
        return "MapBannerItem";
    }
}
