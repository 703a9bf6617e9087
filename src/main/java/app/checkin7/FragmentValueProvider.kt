/*
 * Produces one value for a lazily needed field, picked by index: each branch casts owner to the
 * type its index expects and reads one thing from it. Indices 0 to 5 cover guest-selection
 * arguments, a string wrapped as SpannableString, a dimension (indices 2 and 3 read the same one),
 * the NavController of a child NavHostFragment, and a one-time preference flag. Every other index
 * reads check-in progress details from a view model's saved state.
 * ReminderPeriodBottomSheetFragment passes it to lazy, so invoke runs on first access.
 */
package app.checkin7

import android.os.Build
import android.os.Parcelable
import android.text.SpannableString
import androidx.navigation.fragment.NavHostFragment
import app.checkin8.CheckInViewModel2
import app.checkin8.HomeViewModel
import com.obrolio.android.core.model.home.CheckInProgressDetails
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import com.obrolio.android.home.ui.fragment.messaging.NotificationsFragment
import preferences.AppPreferences

/**
 * Supplies a value for the owner selected by [index].
 */
class FragmentValueProvider(
    val index: Int,
    val owner: Any
) : () -> Any {

    @Suppress("DEPRECATION")
    override fun invoke(): Any {
        // An owner that is not the type cast in its branch fails with ClassCastException, for
        // example index 2 given a PeekBottomSheetFragment.
        return when (index) {
            0 -> {
                val fragment = owner as GuestsSelectionBottomSheetDialogFragment
                val args = fragment.arguments
                if (args != null) {
                    // The Class-typed getParcelable exists from API 33; older versions use the
                    // untyped call, and the result is cast to the nullable type.
                    val arguments = (if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("arguments_key", GuestsSelectionArguments::class.java)
                    } else {
                        args.getParcelable<Parcelable>("arguments_key")
                    }) as GuestsSelectionArguments?
                    if (arguments != null) {
                        return arguments
                    }
                }
                // Reached when the arguments bundle is null or holds nothing under
                // "arguments_key".
                throw IllegalStateException("Failed to Find arguments. Did you use newInstance?")
            }
            1 -> {
                val fragment = owner as ImportantInfoFragment
                SpannableString(fragment.getString(2131951997))
            }
            2 -> {
                val fragment = owner as ReminderPeriodBottomSheetFragment
                fragment.resources.getDimension(2131099825)
            }
            3 -> {
                val fragment = owner as PeekBottomSheetFragment
                fragment.resources.getDimension(2131099825)
            }
            4 -> {
                val fragment = owner as NotificationsFragment
                val navHost = fragment.childFragmentManager.findFragmentById(2131296911)
                (navHost as NavHostFragment).navController
            }
            5 -> {
                val viewModel = owner as HomeViewModel
                // Read the one-time flag, then clear it.
                val flag = (viewModel.obroLioPreferences as AppPreferences).oneTimeFlag
                (viewModel.obroLioPreferences as AppPreferences).oneTimeFlag = false
                flag
            }
            else -> {
                val viewModel = owner as CheckInViewModel2
                // get returns null when the key is absent, and that becomes an
                // IllegalArgumentException.
                val details = viewModel.savedState.get<CheckInProgressDetails>("checkInProgressDetails")
                    ?: throw IllegalArgumentException(
                        "Failed to find check-in progress details; did you pass them into the saved state?"
                    )
                details as CheckInProgressDetails
            }
        }
    }
}
