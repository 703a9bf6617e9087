/*
 * Abstract base with no members of its own, marking subtypes as Parcelable.
 */
package app.signin2;

import android.os.Parcelable;

public abstract class AccountParcelable implements Parcelable {
}
