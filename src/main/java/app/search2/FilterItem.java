/*
 * Declares a parcelable item that supplies a label, a subtitle and a count, with one shared
 * Companion instance created at class load.
 */
package app.search2;

import android.os.Parcelable;

import com.obrolio.android.core.ui.util.ResText;

import org.jetbrains.annotations.NotNull;

public abstract class FilterItem implements Parcelable {

    public abstract ResText getLabel();

    public abstract int getCount();

    @NotNull
    public static final FilterItemCompanion Companion = new FilterItemCompanion();

    public abstract ResText getSubtitle();
}
