/*
 * Singleton WaitState with no title or subtitle and isLoading() false, so WaitStateLambda's title
 * branch adds no animation for it. Equality is by type, matching the fixed hashCode.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;

public final class LoadingState extends WaitState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final Text title() { return null; }

    @Override
    public final Text subtitle() { return null; }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        return 904383798;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
