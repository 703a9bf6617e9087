/*
 * Represents the recently-visited salon filter as a SalonNameState with a single selected flag.
 * Its type is always SalonFilterType.RECENTLY_VISITED and its label a fixed string resource.
 * Equality compares only that flag, and the hash and the text form, such as
 * RecentlyVisited(isSelected=true), are derived from it as well.
 */
package app.search2;

import app.search.SalonFilterType;

import com.obrolio.android.core.ui.util.ResText;

public final class RecentlyVisitedFilter extends SalonNameState {
    public final boolean selected;

    public RecentlyVisitedFilter(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentlyVisitedFilter)) {
            return false;
        }
        return this.selected == ((RecentlyVisitedFilter) other).selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("RecentlyVisited(isSelected="), this.selected, ")");
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final SalonFilterType getType() {
        return SalonFilterType.RECENTLY_VISITED;
    }

    @Override
    public final ResText getLabel() {
        return new ResText(2131952423);
    }
}
