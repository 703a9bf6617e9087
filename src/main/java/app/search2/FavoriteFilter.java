/*
 * Represents the favorite salon filter as a SalonNameState whose only data is whether it is
 * selected. Its type is always SalonFilterType.FAVORITE and its label a fixed string resource. Two
 * instances are equal exactly when their selected flags match, and the hash and the text form,
 * such as Favorite(isSelected=true), follow that same flag.
 */
package app.search2;

import app.search.SalonFilterType;

import com.obrolio.android.core.ui.util.ResText;

public final class FavoriteFilter extends SalonNameState {
    public final boolean selected;

    public FavoriteFilter(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteFilter)) {
            return false;
        }
        return this.selected == ((FavoriteFilter) other).selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("Favorite(isSelected="), this.selected, ")");
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final SalonFilterType getType() {
        return SalonFilterType.FAVORITE;
    }

    @Override
    public final ResText getLabel() {
        return new ResText(2131952421);
    }
}
