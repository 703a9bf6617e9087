/*
 * Defines a one-button error dialog as a CheckInConfirmation subclass. The title, body and primary
 * label are new ResText values per call, and the primary button sends the shared
 * ComposableSlotBase event. The secondary text and event are null. Since equals accepts any
 * instance of the class and hashCode is a constant, all instances compare equal.
 */
package app.checkin.actions;

import com.obrolio.android.core.ui.util.ResText;

import app.salon.search.ComposableSlotBase;

import org.jetbrains.annotations.NotNull;

public final class LocationSettingsError extends app.salon.search.CheckInConfirmation {
    @NotNull()
    public static final app.checkin.actions.LocationSettingsError INSTANCE = new app.checkin.actions.LocationSettingsError(21);

    public LocationSettingsError(int i) {
        super(i);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getTitle() {
        return new ResText(2131952466);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getBody() {
        return new ResText(2131952467);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.ResText getPrimaryButtonText() {
        // Same label id as the primary button in CancelCheckInError and CheckInDown.
        return new ResText(2131952133);
    }

    @java.lang.Override()
    @NotNull()
    public app.salon.search.SearchEvent getPrimaryButtonEvent() {
        // The same ComposableSlotBase event is the secondary action in PermissionSettings, so
        // changing it affects a button in both dialogs.
        return ComposableSlotBase.INSTANCE;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public com.obrolio.android.core.ui.util.Text getSecondaryButtonText() {
        return null;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public app.salon.search.SearchEvent getSecondaryButtonEvent() {
        return null;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationSettingsError)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        return -1923206212;
    }

    @java.lang.Override()
    @NotNull()
    public java.lang.String toString() {
        return "LocationSettingsError";
    }
}
