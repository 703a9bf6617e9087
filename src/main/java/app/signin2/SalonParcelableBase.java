/*
 * Abstract Parcelable with no members, so concrete subclasses must supply the Parcelable methods
 * themselves.
 */
package app.signin2;

import android.os.Parcelable;

public abstract class SalonParcelableBase implements Parcelable {
}
