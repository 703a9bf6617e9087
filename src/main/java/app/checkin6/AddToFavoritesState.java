/*
 * Describes the add-to-favorites banner as a BannerState: only the loading and visible flags vary
 * per instance, while title, icon and button text come from fixed resources and the banner can
 * never be dismissed or show a subtitle. Equality, hashing and toString use just the two flags.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;
import com.obrolio.android.core.ui.util.ResText;

public final class AddToFavoritesState extends BannerState {
    public final boolean isLoading;
    public final boolean isVisible;
    public final ResText title;
    public final int iconResId;
    public final ResText buttonText;

    /**
     * The first argument becomes isLoading and the second isVisible; the title and button ResText
     * values are built fresh for each instance.
     */
    public AddToFavoritesState(boolean z, boolean z2) {
        this.isLoading = z;
        this.isVisible = z2;
        this.title = new ResText(R.string.add_to_favorites_title);
        this.iconResId = R.drawable.ic_favorites_filled;
        this.buttonText = new ResText(R.string.add_to_favorites_button_text);
    }

    @Override
    public final Text buttonText() {
        return this.buttonText;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddToFavoritesState)) {
            return false;
        }
        AddToFavoritesState addToFavoritesState = (AddToFavoritesState) obj;
        // Comparing only the two flags is enough because title, iconResId and buttonText are set
        // from the same resources in every instance.
        return this.isLoading == addToFavoritesState.isLoading && this.isVisible == addToFavoritesState.isVisible;
    }

    @Override
    public final int hashCode() {
        // Example: isLoading true and isVisible false give 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.isVisible) + (Boolean.hashCode(this.isLoading) * 31);
    }

    @Override
    public final String toString() {
        return "AddToFavorites(isLoading=" + this.isLoading + ", isVisible=" + this.isVisible + ")";
    }

    @Override
    public final Text title() {
        return this.title;
    }

    @Override
    public final int iconResId() {
        return this.iconResId;
    }

    /**
     * There is no subtitle, so callers receive null.
     */
    @Override
    public final Text subtitle() {
        return null;
    }
}
