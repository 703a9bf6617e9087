package app.loading;

import android.os.Parcelable;

/**
 * Parcelable base type for the secondary store of AppHelpers subclasses.
 */
public abstract class Title implements Parcelable {
}
