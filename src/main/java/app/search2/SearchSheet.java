/*
 * Declares a parcelable sheet that exposes a visibility flag and its SearchBarLayout content.
 */
package app.search2;

import android.os.Parcelable;

public abstract class SearchSheet implements Parcelable {

    public abstract boolean isVisible();

    public abstract SearchBarLayout getContent();
}
