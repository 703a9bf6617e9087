/*
 * Inflates and binds a row layout of an icon and a title inside a ConstraintLayout. inflate checks
 * that both views are present and builds the binding, and the constructor also stores icon and
 * container under second names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obrolio.android.R;

public final class ItemLayoutBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final ConstraintLayout root;
    public final MaterialTextView title;
    /** icon and container under the names the reminder-period rows read them by. */
    public final ImageView checkmarkIcon;
    public final ConstraintLayout rowItem;

    /**
     * inflate passes the inflated root as both the first and the third argument, so root,
     * container and rowItem end up as the same object.
     */
    public ItemLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, MaterialTextView materialTextView) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.container = constraintLayout2;
        this.title = materialTextView;
        this.checkmarkIcon = imageView;
        this.rowItem = constraintLayout2;
    }

    public static ItemLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Never attached here; viewGroup only supplies layout params, so the caller adds the root
        // itself.
        View inflate = layoutInflater.inflate((int) R.layout.item_layout, viewGroup, false);
        // i holds the id named in the error: icon by default, switched to title only when the icon
        // was found but the title was not.
        int i = R.id.icon;
        ImageView imageView = (ImageView) F4.a_2.E(inflate, R.id.icon);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            MaterialTextView materialTextView = (MaterialTextView) F4.a_2.E(inflate, R.id.title);
            if (materialTextView != null) {
                return new ItemLayoutBinding(constraintLayout, imageView, constraintLayout, materialTextView);
            }
            i = R.id.title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
