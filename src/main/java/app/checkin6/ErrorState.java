/*
 * Singleton UiSupport for a generic error: no progress, a triangle shown, no title and a shared
 * generic error message. NotRespondingState2 carries the same message but lets the triangle vary.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.ResText;
import app.security.UiSupport;
import com.obrolio.android.core.ui.util.Text;

public final class ErrorState extends UiSupport {
    public static final ErrorState INSTANCE = new ErrorState();
    /**
     * A single ResText shared by every call to message().
     */
    public static final ResText text = new ResText(R.string.generic_error_text);

    @Override
    public final boolean showProgress() {
        return false;
    }

    @Override
    public final boolean showTriangle() {
        return true;
    }

    @Override
    public final Text title() {
        // There is no title, so callers receive null.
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
        return obj instanceof ErrorState;
    }

    @Override
    public final int hashCode() {
        return 1129104946;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
