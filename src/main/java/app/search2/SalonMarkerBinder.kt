/*
 * Binds a salon marker view to either its selected or its unselected look: it sets the two root
 * views against each other, then fills the matching set of text and background views with three
 * colors looked up through AppHelpers.colorOf.
 */
package app.search2

import app.helpers.AppHelpers
import com.obrolio.android.search.ui.view.map.SalonMarkerBinding
import salon.map.model.SalonMarkerView

fun SalonMarkerBinder(
    view: SalonMarkerView,
    binding: SalonMarkerBinding
) {
    val views = view.views

    // The two roots always receive opposite values from the pair 0 and 8, decided by the same
    // isSelected() check that picks the branch below.
    views.unselectedRoot.visibility = when (binding.isSelected()) {
        true -> 8
        else -> 0
    }
    views.selectedRoot.visibility = when (binding.isSelected()) {
        true -> 0
        else -> 8
    }

    if (binding.isSelected()) {
        view.bindViews(
            binding,
            views.selectedOpenSalon,
            views.selectedFirstLineText,
            views.selectedSecondLineText,
            views.selectedSingleLineText,
            AppHelpers.colorOf(view, 2131100213),
            AppHelpers.colorOf(view, 2131100212),
            AppHelpers.colorOf(view, 2131100211)
        )
    } else {
        view.bindViews(
            binding,
            views.unselectedBackground,
            views.unselectedFirstLineText,
            views.unselectedSecondLineText,
            views.unselectedSingleLineText,
            AppHelpers.colorOf(view, 2131100216),
            AppHelpers.colorOf(view, 2131100215),
            AppHelpers.colorOf(view, 2131100214)
        )
    }
}
