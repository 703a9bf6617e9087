/*
 * Abstract Parcelable base with no members; LoadingState.getTertiaryStore returns a subtype.
 */
package app.loading;

import android.os.Parcelable;

public abstract class Action implements Parcelable {
}
