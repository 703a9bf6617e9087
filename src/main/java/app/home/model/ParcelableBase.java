package app.home.model;

import android.os.Parcelable;

/**
 * Empty abstract base implementing `Parcelable`.
 */
public abstract class ParcelableBase implements Parcelable {
}
