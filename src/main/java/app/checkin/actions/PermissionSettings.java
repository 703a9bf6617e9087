/*
 * Defines a two-button dialog as a CheckInConfirmation subclass. The title, body and both labels
 * are new ResText values per call. The primary button sends PermissionSettingsPrimary and the
 * secondary sends the shared ComposableSlotBase event. equals treats every instance of the class
 * as equal and hashCode returns a constant, which keeps the two consistent.
 */
package app.checkin.actions;

import com.obrolio.android.core.ui.util.ResText;

import app.salon.search.ComposableSlotBase;
import app.salon.search.PermissionSettingsPrimary;

import org.jetbrains.annotations.NotNull;

public final class PermissionSettings extends app.salon.search.CheckInConfirmation {
    @NotNull()
    public static final app.checkin.actions.PermissionSettings INSTANCE = new app.checkin.actions.PermissionSettings(21);

    public PermissionSettings(int i) {
        super(i);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getTitle() {
        return new ResText(2131952489);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getBody() {
        return new ResText(2131952492);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.ResText getPrimaryButtonText() {
        return new ResText(2131952491);
    }

    @java.lang.Override()
    @NotNull()
    public app.salon.search.SearchEvent getPrimaryButtonEvent() {
        return PermissionSettingsPrimary.INSTANCE;
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getSecondaryButtonText() {
        // Same label id as the secondary button in CancelCheckIn.
        return new ResText(2131952490);
    }

    @java.lang.Override()
    @NotNull()
    public app.salon.search.SearchEvent getSecondaryButtonEvent() {
        // Shared with the primary button of LocationSettingsError, so both buttons raise the same
        // event object.
        return ComposableSlotBase.INSTANCE;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionSettings)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // A constant hash is enough here because equals never tells two instances apart.
        return -455382842;
    }

    @java.lang.Override()
    @NotNull()
    public java.lang.String toString() {
        return "PermissionSettings";
    }
}
