/*
 * Empty abstract base; concrete subclasses must supply the Parcelable methods themselves.
 */
package app.checkin8;

import android.os.Parcelable;

public abstract class ParcelableCheckInState implements Parcelable {}
