/*
 * Saved state for a side sheet that adds one int, read from the behaviour's h field, to the parent
 * saved state. writeToParcel writes the parent data before the int, and the Parcel constructor
 * reads the parent data before the int, so both sides must keep that order.
 */
package app.ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import customview.BaseSavedState;

import shared.SavedStateCreator;

public final class SideSheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(1);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    public SideSheetSavedState(AbsSavedState source, SideSheetBehavior behavior) {
        super(source);
        this.state = behavior.h;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
    }
}
