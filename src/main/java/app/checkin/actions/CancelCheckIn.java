/*
 * Defines a fixed confirmation dialog as a CheckInConfirmation subclass. On every call, the title,
 * body and both button labels are new ResText values built from fixed ids. The primary button maps
 * to the shared CheckInProgress event and the secondary button to the shared
 * CancelCheckInSecondary event. Because equals accepts any instance of this class and hashCode is
 * a constant, every instance, INSTANCE included, compares equal and hashes alike.
 */
package app.checkin.actions;

import com.obrolio.android.core.ui.util.ResText;

import app.salon.search.CheckInProgress;
import app.salon.search.CancelCheckInSecondary;

import org.jetbrains.annotations.NotNull;

public final class CancelCheckIn extends app.salon.search.CheckInConfirmation {
    @NotNull()
    public static final app.checkin.actions.CancelCheckIn INSTANCE = new app.checkin.actions.CancelCheckIn(21);

    public CancelCheckIn(int i) {
        super(i);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getTitle() {
        return new ResText(2131952415);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getBody() {
        return new ResText(2131952416);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.ResText getPrimaryButtonText() {
        return new ResText(2131952139);
    }

    @java.lang.Override()
    @NotNull()
    public app.salon.search.SearchEvent getPrimaryButtonEvent() {
        return CheckInProgress.INSTANCE;
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getSecondaryButtonText() {
        // Same id as the secondary label in PermissionSettings, so both dialogs show the same text
        // on that button.
        return new ResText(2131952490);
    }

    @java.lang.Override()
    @NotNull()
    public app.salon.search.SearchEvent getSecondaryButtonEvent() {
        return CancelCheckInSecondary.INSTANCE;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CancelCheckIn)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        return -688400833;
    }

    @java.lang.Override()
    @NotNull()
    public java.lang.String toString() {
        return "CancelCheckIn";
    }
}
