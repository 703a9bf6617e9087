/*
 * Abstract Parcelable contract for a request Text, a DisplayData status, and enabled and selected
 * flags.
 */
package app.parcel;

import android.os.Parcelable;

import com.obrolio.android.core.ui.util.Text;

public abstract class ParcelState implements Parcelable {
    public abstract Text getRequest();
    public abstract DisplayData getStatus();
    public abstract boolean isEnabled();
    public abstract boolean isSelected();
}
