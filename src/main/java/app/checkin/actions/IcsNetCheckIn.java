/*
 * Defines a two-button dialog with no body as a CheckInConfirmation subclass. The title and both
 * labels are new ResText values per call, and getBody returns null. The buttons send the shared
 * IcsNetCheckInPrimary and IcsNetCheckInSecondary events. equals accepts any instance of the class
 * and hashCode is fixed, so every instance compares equal and hashes alike.
 */
package app.checkin.actions;

import com.obrolio.android.core.ui.util.ResText;

import app.salon.search.IcsNetCheckInSecondary;
import app.salon.search.IcsNetCheckInPrimary;

import org.jetbrains.annotations.NotNull;

public final class IcsNetCheckIn extends app.salon.search.CheckInConfirmation {
    @NotNull()
    public static final app.checkin.actions.IcsNetCheckIn INSTANCE = new app.checkin.actions.IcsNetCheckIn(21);

    public IcsNetCheckIn(int i) {
        super(i);
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getTitle() {
        return new ResText(2131952458);
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public com.obrolio.android.core.ui.util.Text getBody() {
        // This is the only dialog in this package with a null body. Code that renders these
        // dialogs therefore meets a null body here, as well as the null secondary buttons returned
        // by the one-button dialogs.
        return null;
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.ResText getPrimaryButtonText() {
        return new ResText(2131952460);
    }

    @java.lang.Override()
    @NotNull()
    public app.salon.search.SearchEvent getPrimaryButtonEvent() {
        return IcsNetCheckInPrimary.INSTANCE;
    }

    @java.lang.Override()
    @NotNull()
    public com.obrolio.android.core.ui.util.Text getSecondaryButtonText() {
        return new ResText(2131952459);
    }

    @java.lang.Override()
    @NotNull()
    public app.salon.search.SearchEvent getSecondaryButtonEvent() {
        return IcsNetCheckInSecondary.INSTANCE;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IcsNetCheckIn)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        return -1696078539;
    }

    @java.lang.Override()
    @NotNull()
    public java.lang.String toString() {
        return "IcsNetCheckIn";
    }
}
