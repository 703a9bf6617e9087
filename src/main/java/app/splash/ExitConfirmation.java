/*
 * Alert content, shared through INSTANCE, that supplies a fixed title, a message, a primary text
 * and a secondary text. All instances compare equal and share a constant hash.
 */
package app.splash;

import app.alerts.AlertContent;
import com.obrolio.android.core.ui.util.Text;

import com.obrolio.android.core.ui.util.ResText;

public final class ExitConfirmation extends AlertContent {
    public static final ExitConfirmation INSTANCE = new ExitConfirmation(21);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The constructor argument plays no part in equality.
        if (!(obj instanceof ExitConfirmation)) return false;
        return true;
    }

    @Override
    public final ResText getPrimaryText() {
        // Unlike the dialogs that keep their texts in static fields, each getter call here builds
        // a new ResText object.
        return new ResText(2131952692);
    }

    @Override
    public final int hashCode() {
        return 612119485;
    }

    @Override
    public final String toString() {
        return "ExitConfirmation";
    }

    @Override
    public final Text getSecondaryText() {
        return new ResText(2131952693);
    }

    @Override
    public final Text getTitleText() {
        return new ResText(2131952694);
    }

    @Override
    public final Text getMessageText() {
        return new ResText(2131952695);
    }

    public ExitConfirmation(int i) {
        super(i);
    }
}
