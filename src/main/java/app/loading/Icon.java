package app.loading;

import android.os.Parcelable;

/**
 * Parcelable base type for the primary store of AppHelpers subclasses.
 */
public abstract class Icon implements Parcelable {
}
