/*
 * UiSupport for an unresponsive state: it never shows progress or a title, always gives the
 * generic error message, and shows the triangle only when built with showTriangle true. Unlike the
 * singleton ErrorState, instances differ by that flag.
 */
package app.checkin6;

import com.google.android.gms.internal.measurement.H2_2;
import app.security.UiSupport;
import com.obrolio.android.core.ui.util.Text;
import com.obrolio.android.core.ui.util.ResText;

public final class NotRespondingState2 extends UiSupport {
    public final boolean showTriangle;
    public final ResText text;

    public NotRespondingState2(boolean showTriangle) {
        this.showTriangle = showTriangle;
        // The message uses the same resource in every instance, which is why equality ignores it.
        text = new ResText(R.string.generic_error_text);
    }

    @Override
    public final boolean showProgress() {
        return false;
    }

    @Override
    public final boolean showTriangle() {
        return showTriangle;
    }

    @Override
    public final Text title() {
        return null;
    }

    @Override
    public final Text message() {
        return text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotRespondingState2)) {
            return false;
        }
        NotRespondingState2 other = (NotRespondingState2) obj;
        return showTriangle == other.showTriangle;
    }

    @Override
    public final int hashCode() {
        // Matches equals: true hashes to 1231 and false to 1237.
        return Boolean.hashCode(showTriangle);
    }

    @Override
    public final String toString() {
        return H2_2.n(new StringBuilder("NotResponding(showTriangle="), showTriangle, ")");
    }
}
