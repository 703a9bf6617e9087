/*
 * Binds either a current-user row or another customer's row into its binding's views, choosing the
 * casts by the kind given at construction; RowAdapter passes 0 for the current user and 1 for
 * others, so kind and binding type must match or the casts fail.
 */
package app.items

import com.obrolio.android.R
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.CurrentUserRowBinding
import app.binding.OtherCustomerRowBinding
import app.helpers.AppHelpers
import app.recycler.ListItem

class CustomerRowHolder(
    vb: ViewBinding,
    val kind: Int,
) : ScheduleViewStateBase(vb) {

    override fun bind(item: ListItem) {
        // kind 0 expects a CurrentUserRow and CurrentUserRowBinding; any other value expects
        // OtherCustomerRow and OtherCustomerRowBinding, and a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val userCustomerRow = item as CurrentUserRow
                val userCustomerBinding = binding as CurrentUserRowBinding

                AppHelpers.applyContentDescription(userCustomerBinding.root, userCustomerRow.contentDescText)

                // placeInLine is inserted as a format argument into the localized string, so the
                // number shown follows that string's pattern.
                userCustomerBinding.placeInLineText.setText(
                    binding.root.context.getString(
                        R.string.together_in_appointment_place_in_line_with_colon,
                        userCustomerRow.placeInLine
                    )
                )

                userCustomerBinding.displayNameText.setText(userCustomerRow.displayName)

                // Both outcomes set visibility because holders are reused for other rows; GONE
                // also removes the icon's space from the layout.
                if (userCustomerRow.hasArrived) {
                    userCustomerBinding.checkmarkIcon.visibility = View.VISIBLE
                } else {
                    userCustomerBinding.checkmarkIcon.visibility = View.GONE
                }
            }
            else -> {
                val otherCustomerRow = item as OtherCustomerRow
                val otherCustomerBinding = binding as OtherCustomerRowBinding

                AppHelpers.applyContentDescription(otherCustomerBinding.root, otherCustomerRow.contentDescText)

                otherCustomerBinding.placeInLineText.setText(
                    binding.root.context.getString(
                        R.string.together_in_appointment_place_in_line_with_colon,
                        otherCustomerRow.placeInLine
                    )
                )

                otherCustomerBinding.displayNameText.setText(otherCustomerRow.displayName)

                if (otherCustomerRow.hasArrived) {
                    otherCustomerBinding.checkmarkIcon.visibility = View.VISIBLE
                } else {
                    otherCustomerBinding.checkmarkIcon.visibility = View.GONE
                }
            }
        }
    }
}
