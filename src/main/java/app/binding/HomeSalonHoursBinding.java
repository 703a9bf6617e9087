/*
 * Gives callers the salon-hours view's four text fields so they are filled without lookups. The
 * constructor only stores references, and rootView stays private, reachable only through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/view_salon_hours, merged into HomeSalonHoursView (the root).
 */
public final class HomeSalonHoursBinding implements ViewBinding {
    /**
     * Typed as plain View rather than a layout class, so getRoot can return whatever container the
     * text views were merged into.
     */
    private final View rootView;
    public final MaterialTextView dayText;
    public final MaterialTextView hoursText;
    public final MaterialTextView specialHoursReason;
    public final MaterialTextView specialHoursTitle;

    public HomeSalonHoursBinding(View rootView, MaterialTextView dayText, MaterialTextView hoursText,
                                 MaterialTextView specialHoursReason, MaterialTextView specialHoursTitle) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.hoursText = hoursText;
        this.specialHoursReason = specialHoursReason;
        this.specialHoursTitle = specialHoursTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
