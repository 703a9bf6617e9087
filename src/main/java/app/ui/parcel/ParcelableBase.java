/*
 * Parcelable base whose describeContents always returns 0; the int constructor ignores its
 * argument.
 */
package app.ui.parcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    public ParcelableBase() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ParcelableBase(int i) {
    }
}
