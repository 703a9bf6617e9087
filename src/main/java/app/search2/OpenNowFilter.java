/*
 * Represents the open-now salon filter as a SalonNameState holding only a selected flag. Its type
 * is always SalonFilterType.OPEN_NOW and its label a fixed string resource. Instances are equal
 * exactly when their flags match, and the hash and the text form, for example
 * OpenNow(isSelected=false), follow that flag.
 */
package app.search2;

import app.search.SalonFilterType;

import com.obrolio.android.core.ui.util.ResText;

public final class OpenNowFilter extends SalonNameState {
    public final boolean selected;

    public OpenNowFilter(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenNowFilter)) {
            return false;
        }
        return this.selected == ((OpenNowFilter) other).selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("OpenNow(isSelected="), this.selected, ")");
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final SalonFilterType getType() {
        return SalonFilterType.OPEN_NOW;
    }

    @Override
    public final ResText getLabel() {
        return new ResText(2131952422);
    }
}
