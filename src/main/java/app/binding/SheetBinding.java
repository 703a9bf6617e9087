/*
 * Holds the reminder-period sheet's views under two sets of names: their own field names and the
 * header, footer, container and recycler aliases. The constructor fills the aliases from the same
 * arguments, so each alias and its original field point at one view, and nothing is inflated or
 * looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of bottom_sheet_reminder_period: the app bar (header) with its close icon and title,
 * the period list, and the set-reminder container (footer) with its button.
 */
public final class SheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final ConstraintLayout sheetContainer;
    public final RecyclerView periodSelectionRecycler;
    public final MaterialButton setReminderButton;
    public final ConstraintLayout setReminderContainer;
    public final MaterialTextView title;
    public final AppBarLayout appBar;
    /** The names the sheet's layout callbacks read the same views by. */
    public final AppBarLayout header;
    public final ConstraintLayout footer;
    public final ConstraintLayout container;
    public final RecyclerView recycler;

    public SheetBinding(ConstraintLayout root, ImageView closeButton, ConstraintLayout sheetContainer, RecyclerView periodSelectionRecycler, MaterialButton setReminderButton, ConstraintLayout setReminderContainer, MaterialTextView title, AppBarLayout appBar) {
        this.root = root;
        this.closeButton = closeButton;
        this.sheetContainer = sheetContainer;
        this.periodSelectionRecycler = periodSelectionRecycler;
        this.setReminderButton = setReminderButton;
        this.setReminderContainer = setReminderContainer;
        this.title = title;
        this.appBar = appBar;
        this.header = appBar;
        // Both footer and container alias setReminderContainer, not sheetContainer, so code
        // reading container gets the button's container; sheetContainer is reached only by its own
        // name.
        this.footer = setReminderContainer;
        this.container = setReminderContainer;
        // recycler and periodSelectionRecycler are one RecyclerView, so an adapter set through
        // either name is seen through both.
        this.recycler = periodSelectionRecycler;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
