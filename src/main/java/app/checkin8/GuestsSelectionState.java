/*
 * Immutable value holding five booleans named for options one to five, with equals, hashCode and
 * toString built from all five. The constructor takes the flags in the order one, two, three,
 * four, five. It does not check how many are true, so zero or several selected flags are accepted.
 * DEFAULT has only isOneSelected set.
 */
package app.checkin8;

import app.di.MathUtils;
import org.jetbrains.annotations.NotNull;

public final class GuestsSelectionState {
    /**
     * The fields are declared in the order five, four, one, three, two, which differs from the
     * order of the constructor parameters.
     */
    public final boolean isFiveSelected;
    public final boolean isFourSelected;
    public final boolean isOneSelected;
    public final boolean isThreeSelected;
    public final boolean isTwoSelected;

    @NotNull
    public static final GuestsSelectionStateCompanion Companion = new GuestsSelectionStateCompanion();

    public static final GuestsSelectionState DEFAULT = new GuestsSelectionState(true, false, false, false, false);

    public GuestsSelectionState(boolean isOneSelected, boolean isTwoSelected, boolean isThreeSelected, boolean isFourSelected, boolean isFiveSelected) {
        this.isOneSelected = isOneSelected;
        this.isTwoSelected = isTwoSelected;
        this.isThreeSelected = isThreeSelected;
        this.isFourSelected = isFourSelected;
        this.isFiveSelected = isFiveSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuestsSelectionState)) {
            return false;
        }
        GuestsSelectionState guestsSelectionState = (GuestsSelectionState) obj;
        // Compares every flag, so instances built separately with the same five values are equal.
        return this.isOneSelected == guestsSelectionState.isOneSelected && this.isTwoSelected == guestsSelectionState.isTwoSelected && this.isThreeSelected == guestsSelectionState.isThreeSelected && this.isFourSelected == guestsSelectionState.isFourSelected && this.isFiveSelected == guestsSelectionState.isFiveSelected;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of isOneSelected times 31, feeds in the two, three and four flags
        // through MathUtils.hashBoolInt, and adds the hash of isFiveSelected last.
        return Boolean.hashCode(this.isFiveSelected) + MathUtils.hashBoolInt(MathUtils.hashBoolInt(MathUtils.hashBoolInt(Boolean.hashCode(this.isOneSelected) * 31, this.isTwoSelected, 31), this.isThreeSelected, 31), this.isFourSelected, 31);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.H2_2.n(new StringBuilder("GuestsSelectionState(isOneSelected=")
                .append(this.isOneSelected).append(", isTwoSelected=").append(this.isTwoSelected).append(", isThreeSelected=").append(this.isThreeSelected)
                .append(", isFourSelected=").append(this.isFourSelected).append(", isFiveSelected="), this.isFiveSelected, ")");
    }
}
