/*
 * A DoorStatus variant that reports not closed, clickable and animated, with its selection held in
 * isSelected. Its label and icon resource ints match those of OpensSoonStatus, so the two differ
 * only in type, equality and the toString prefix.
 */
package salon.map.model;

import com.google.android.gms.internal.measurement.H2_2;

public final class ClosesSoonStatus extends DoorStatus {
    public final boolean isSelected;

    public ClosesSoonStatus(boolean isSelected) {
        super();
        this.isSelected = isSelected;
    }

    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public int getLabelRes() {
        return 2131035100;
    }

    @Override
    public int getIconRes() {
        return 2131165431;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public boolean isSelectedState() {
        return isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClosesSoonStatus)) {
            return false;
        }
        ClosesSoonStatus closesSoonStatus = (ClosesSoonStatus) obj;
        return isSelected == closesSoonStatus.isSelected;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals, since
     * equals compares only the flag.
     */
    @Override
    public int hashCode() {
        return Boolean.hashCode(isSelected);
    }

    @Override
    public String toString() {
        return H2_2.n(new StringBuilder("ClosesSoon(isSelected="), isSelected, ")");
    }
}
