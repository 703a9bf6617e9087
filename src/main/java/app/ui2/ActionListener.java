/*
 * Callback contract for string events, string actions and keyed Parcelable results.
 */
package app.ui2;

import android.os.Parcelable;

public interface ActionListener {
    void onEvent(String event);

    void onAction(String action);

    void onResult(String key, Parcelable result);
}
