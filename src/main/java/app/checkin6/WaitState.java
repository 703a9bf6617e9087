/*
 * Abstract source of wait text: a title, a subtitle and a loading flag.
 */
package app.checkin6;

import com.obrolio.android.core.ui.util.Text;

public abstract class WaitState {
    public abstract Text title();

    public abstract Text subtitle();

    public abstract boolean isLoading();
}
