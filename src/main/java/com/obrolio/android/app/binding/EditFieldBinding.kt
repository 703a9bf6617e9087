/*
 * Holds the views of the single-field editor layout and builds them from an inflated tree,
 * throwing if a view is missing.
 */
package com.obrolio.android.app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.obrolio.android.R
import com.obrolio.android.core.ui.xml.view.InputFieldView

/** View binding of layout/fragment_edit_field, the single-field profile editor. */
class EditFieldBinding(
    private val rootView: CoordinatorLayout,
    val closeButton: ImageView,
    val inputField: InputFieldView,
    val progressBar: ProgressBar,
    val updateButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditFieldBinding {
            // Inflates unattached and adds the view by hand, so the binding's root is the layout's
            // own CoordinatorLayout rather than the parent; with attach false, the parent only
            // supplies layout params.
            val view = inflater.inflate(R.layout.fragment_edit_field, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): EditFieldBinding {
            // Searches the view's descendants by id; a missing one throws with the id's resource
            // name, and a root that is not a CoordinatorLayout fails the cast below.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return EditFieldBinding(
                view as CoordinatorLayout,
                required(R.id.closeButton),
                required(R.id.inputField),
                required(R.id.progressBar),
                required(R.id.updateButton),
            )
        }
    }
}
