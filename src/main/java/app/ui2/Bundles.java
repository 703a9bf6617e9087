/*
 * Static helpers that read values out of a Bundle or Parcel using the class-checked getParcelable
 * and readSerializable overloads. Each helper pairs a fixed key with the class it expects. These
 * overloads exist only from Android API 33, so callers on older releases must not reach them. All
 * helpers return Object, so callers cast the result themselves.
 */
package app.ui2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.obrolio.android.core.model.home.StartingPoint;
import com.obrolio.android.core.navigation.model.ObroLioDirections;

import app.checkin7.GuestsSelectionArguments;
import app.checkin7.SavedState;

public abstract class Bundles {
    public static Object getArguments(Bundle bundle) {
        // "arguments_key" is also read by readParcelableArgs with another class, and the typed
        // getParcelable returns null when the stored value is not of the requested class.
        return bundle.getParcelable("arguments_key", GuestsSelectionArguments.class);
    }

    public static Object getTab(Bundle bundle) {
        return bundle.getParcelable("tab", ObroLioDirections.class);
    }

    public static Object getStartingPoint(Bundle bundle) {
        return bundle.getParcelable("startingPoint", StartingPoint.class);
    }

    public static Object readThrowable(Parcel parcel, ClassLoader classLoader) {
        return parcel.readSerializable(classLoader, Throwable.class);
    }

    public static Object getSavedState(Bundle bundle) {
        return bundle.getParcelable("saved_state_key", SavedState.class);
    }

    public static Object readParcelableArgs(Bundle bundle) {
        return bundle.getParcelable("arguments_key", search.SearchSortsBottomSheetDialogFragmentArguments.class);
    }

    public static Object readParcelableMessage(Bundle bundle) {
        // "key_arguments" is shared with getKeyArguments, so only the helper whose class matches
        // the stored value gets a non-null result.
        return bundle.getParcelable("key_arguments", MessageDialogArguments.class);
    }

    public static Object getKeyArguments(Bundle bundle) {
        return bundle.getParcelable("key_arguments", SimpleDialogArguments.class);
    }

    public static Object getSuperState(Bundle bundle) {
        // Requested as plain Parcelable, so any Parcelable stored under this key is returned.
        return bundle.getParcelable("SUPER_STATE_KEY", Parcelable.class);
    }
}
