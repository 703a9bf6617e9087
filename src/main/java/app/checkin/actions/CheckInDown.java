/*
 * Defines a one-button dialog as a CheckInConfirmation subclass. The title, body and primary label
 * are new ResText values on each call, and the primary button sends the shared CheckInDownPrimary
 * event. The secondary text and event are both null. All instances compare equal under equals and
 * share one constant hash, so INSTANCE and any other instance are interchangeable.
 */
package app.checkin.actions;

import com.obrolio.android.core.ui.util.ResText;

import app.salon.search.CheckInDownPrimary;

import org.jetbrains.annotations.NotNull;

public final class CheckInDown extends app.salon.search.CheckInConfirmation {
    @NotNull()
    public static final app.checkin.actions.CheckInDown INSTANCE = new app.checkin.actions.CheckInDown(21);

    public CheckInDown(int i) {
        super(i);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getTitle() {
        return new ResText(2131952505);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getBody() {
        return new ResText(2131952506);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.ResText getPrimaryButtonText() {
        return new ResText(2131952133);
    }

    @java.lang.Override()
    @NotNull()
    public app.salon.search.SearchEvent getPrimaryButtonEvent() {
        return CheckInDownPrimary.INSTANCE;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public com.obrolio.android.core.ui.util.Text getSecondaryButtonText() {
        return null;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public app.salon.search.SearchEvent getSecondaryButtonEvent() {
        // Text and event are null together, so a caller checking either one gets the same answer
        // about the second button.
        return null;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInDown)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        return -1909557413;
    }

    @java.lang.Override()
    @NotNull()
    public java.lang.String toString() {
        return "CheckInDown";
    }
}
