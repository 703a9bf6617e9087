/*
 * Snackbar event carrying one int, titleRes, and compared and hashed by that int alone.
 */
package app.checkin8;

import app.appender.Appender;

public final class ShowSnackbar extends SnackbarEvent {
    public final int titleRes;

    public ShowSnackbar(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSnackbar)) {
            return false;
        }
        ShowSnackbar showSnackbar = (ShowSnackbar) obj;
        // Any two events with the same titleRes are equal, whatever their identity.
        return this.titleRes == showSnackbar.titleRes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so titleRes 5 hashes to 5.
        return Integer.hashCode(this.titleRes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowSnackbar(titleRes=");
        return Appender.append(this.titleRes, ")", sb);
    }
}
