/*
 * A DoorStatus variant with fixed answers apart from selection: it reports closed, not clickable
 * and not animated, and returns fixed label and icon resource ints. Equality, hashing and printing
 * depend on isSelected alone.
 */
package salon.map.model;

import com.google.android.gms.internal.measurement.H2_2;

public final class ClosedStatus extends DoorStatus {
    public final boolean isSelected;

    public ClosedStatus(boolean isSelected) {
        super();
        this.isSelected = isSelected;
    }

    @Override
    public boolean isClosed() {
        return true;
    }

    @Override
    public int getLabelRes() {
        return 2131035132;
    }

    @Override
    public int getIconRes() {
        return 2131165433;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public boolean isSelectedState() {
        return isSelected;
    }

    /**
     * Instances are equal exactly when both are ClosedStatus with the same flag; a
     * ClosesSoonStatus or OpensSoonStatus with that flag never matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClosedStatus)) {
            return false;
        }
        ClosedStatus closedStatus = (ClosedStatus) obj;
        return isSelected == closedStatus.isSelected;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal instances always share
        // a hash.
        return Boolean.hashCode(isSelected);
    }

    @Override
    public String toString() {
        return H2_2.n(new StringBuilder("Closed(isSelected="), isSelected, ")");
    }
}
