package app.checkin6;

import app.text.Text;

/**
 * title and subtitle may return null, as LoadingState does for both.
 */
public abstract class WaitState {
    public abstract Text title();

    public abstract Text subtitle();

    public abstract boolean isLoading();
}
