/*
 * Gives callers typed references to the party-size sheet's views: a close button, a title and five
 * rows, each made of a container, a label and an icon. inflate builds the layout detached from
 * parent, adds it when asked, then resolves every child by id through require, in the order the
 * constructor takes them; the first id the layout lacks ends the build with a
 * NullPointerException. The constructor only stores references, so each row is reached by field
 * with no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obrolio.android.R;

/**
 * Binding of bottom_sheet_guests_selection: the close button and title, and one row (container,
 * label, check icon) for each party size from one to five.
 */
public final class GuestsSelectionBinding implements ViewBinding {
    /**
     * inflate casts the inflated view to LinearLayout, so the layout's top element must be one or
     * the build throws ClassCastException.
     */
    public final LinearLayout root;
    public final ImageView closeButton;
    public final MaterialTextView guestsTitle;
    /**
     * Each count from one to five repeats the same trio of container, label and icon, and all
     * fifteen are required, so a layout without any one of them cannot be bound.
     */
    public final LinearLayout oneGuestContainer;
    public final MaterialTextView oneGuestLabel;
    public final ImageView oneGuestIcon;
    public final LinearLayout twoGuestsContainer;
    public final MaterialTextView twoGuestsLabel;
    public final ImageView twoGuestsIcon;
    public final LinearLayout threeGuestsContainer;
    public final MaterialTextView threeGuestsLabel;
    public final ImageView threeGuestsIcon;
    public final LinearLayout fourGuestsContainer;
    public final MaterialTextView fourGuestsLabel;
    public final ImageView fourGuestsIcon;
    public final LinearLayout fiveGuestsContainer;
    public final MaterialTextView fiveGuestsLabel;
    public final ImageView fiveGuestsIcon;

    /**
     * The order is root, close button, title, then each row's container, label and icon from one
     * to five; inflate passes them in exactly this order, and since many share a type, a swap
     * still compiles but binds the wrong view.
     */
    public GuestsSelectionBinding(LinearLayout root, ImageView closeButton, MaterialTextView guestsTitle, LinearLayout oneGuestContainer, MaterialTextView oneGuestLabel, ImageView oneGuestIcon, LinearLayout twoGuestsContainer, MaterialTextView twoGuestsLabel, ImageView twoGuestsIcon, LinearLayout threeGuestsContainer, MaterialTextView threeGuestsLabel, ImageView threeGuestsIcon, LinearLayout fourGuestsContainer, MaterialTextView fourGuestsLabel, ImageView fourGuestsIcon, LinearLayout fiveGuestsContainer, MaterialTextView fiveGuestsLabel, ImageView fiveGuestsIcon) {
        this.root = root;
        this.closeButton = closeButton;
        this.guestsTitle = guestsTitle;
        this.oneGuestContainer = oneGuestContainer;
        this.oneGuestLabel = oneGuestLabel;
        this.oneGuestIcon = oneGuestIcon;
        this.twoGuestsContainer = twoGuestsContainer;
        this.twoGuestsLabel = twoGuestsLabel;
        this.twoGuestsIcon = twoGuestsIcon;
        this.threeGuestsContainer = threeGuestsContainer;
        this.threeGuestsLabel = threeGuestsLabel;
        this.threeGuestsIcon = threeGuestsIcon;
        this.fourGuestsContainer = fourGuestsContainer;
        this.fourGuestsLabel = fourGuestsLabel;
        this.fourGuestsIcon = fourGuestsIcon;
        this.fiveGuestsContainer = fiveGuestsContainer;
        this.fiveGuestsLabel = fiveGuestsLabel;
        this.fiveGuestsIcon = fiveGuestsIcon;
    }

    public static GuestsSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater apply parent's layout
        // parameters to the root while returning that root itself rather than parent, which the
        // LinearLayout cast relies on.
        View view = inflater.inflate(R.layout.bottom_sheet_guests_selection, parent, false);
        // Adding the view by hand gives the same attached result as inflating with attachment;
        // parent must be non-null on this path.
        if (attachToParent) {
            parent.addView(view);
        }
        LinearLayout root = (LinearLayout) view;
        // Each lookup returns a match typed by the assignment it feeds; a view whose class differs
        // from the declared type fails at that assignment with ClassCastException.
        ImageView closeButton = require(root, R.id.closeButton);
        MaterialTextView guestsTitle = require(root, R.id.guestsTitle);
        LinearLayout oneGuestContainer = require(root, R.id.oneGuestContainer);
        MaterialTextView oneGuestLabel = require(root, R.id.oneGuestLabel);
        ImageView oneGuestIcon = require(root, R.id.oneGuestIcon);
        LinearLayout twoGuestsContainer = require(root, R.id.twoGuestsContainer);
        MaterialTextView twoGuestsLabel = require(root, R.id.twoGuestsLabel);
        ImageView twoGuestsIcon = require(root, R.id.twoGuestsIcon);
        LinearLayout threeGuestsContainer = require(root, R.id.threeGuestsContainer);
        MaterialTextView threeGuestsLabel = require(root, R.id.threeGuestsLabel);
        ImageView threeGuestsIcon = require(root, R.id.threeGuestsIcon);
        LinearLayout fourGuestsContainer = require(root, R.id.fourGuestsContainer);
        MaterialTextView fourGuestsLabel = require(root, R.id.fourGuestsLabel);
        ImageView fourGuestsIcon = require(root, R.id.fourGuestsIcon);
        LinearLayout fiveGuestsContainer = require(root, R.id.fiveGuestsContainer);
        MaterialTextView fiveGuestsLabel = require(root, R.id.fiveGuestsLabel);
        ImageView fiveGuestsIcon = require(root, R.id.fiveGuestsIcon);
        return new GuestsSelectionBinding(root, closeButton, guestsTitle, oneGuestContainer, oneGuestLabel, oneGuestIcon, twoGuestsContainer, twoGuestsLabel, twoGuestsIcon, threeGuestsContainer, threeGuestsLabel, threeGuestsIcon, fourGuestsContainer, fourGuestsLabel, fourGuestsIcon, fiveGuestsContainer, fiveGuestsLabel, fiveGuestsIcon);
    }

    /** The child with id, or a NullPointerException naming the missing id. */
    private static <T extends View> T require(View root, int id) {
        // findChildViewById searches beneath root for id and gives null when nothing matches,
        // which the check below turns into an exception.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
