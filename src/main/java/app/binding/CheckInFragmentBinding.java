/*
 * Gives callers typed references to the wait-list sheet's views, so they are found once rather
 * than on every use. inflate builds the layout detached, adds it to parent when asked, then
 * resolves each child by id through require, which fails fast when the layout lacks one; the
 * constructor only stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obrolio.android.R;

/**
 * Binding of bottom_sheet_wait_list, the wait-list sheet of the check-in screen: its app bar with
 * the close button and the place-in-line header, and the list of guests.
 */
public final class CheckInFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout topAppBar;
    public final ImageView closeButton;
    public final MaterialTextView placeInLineHeader;
    public final RecyclerView waitListRecycler;

    public CheckInFragmentBinding(ConstraintLayout root, AppBarLayout topAppBar, ImageView closeButton, MaterialTextView placeInLineHeader, RecyclerView waitListRecycler) {
        this.root = root;
        this.topAppBar = topAppBar;
        this.closeButton = closeButton;
        this.placeInLineHeader = placeInLineHeader;
        this.waitListRecycler = waitListRecycler;
    }

    public static CheckInFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater uses parent only for layout parameters and
        // returns the layout's own root, which the ConstraintLayout cast below needs; adding it by
        // hand afterwards needs parent to be non-null.
        View view = inflater.inflate(R.layout.bottom_sheet_wait_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CheckInFragmentBinding((ConstraintLayout) view, require(view, R.id.topAppBar), require(view, R.id.closeButton),
                require(view, R.id.placeInLineHeader), require(view, R.id.waitListRecycler));
    }

    /** The child with id, or a NullPointerException naming the missing id. */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name form, so the message
            // names the view the layout lacks instead of a bare number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
