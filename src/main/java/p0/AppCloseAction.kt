/*
 * Runs one fragment method as a no-argument function: invoke casts receiver to the fragment type
 * that kind calls for and calls that method. Kinds 9 and 1 close the app from a progress screen, 2
 * returns home, 3 to 8 call HomeFragment show methods, and any other kind throws.
 */
package p0

import com.obrolio.android.home.ui.fragment.CheckInProgressFragment
import com.obrolio.android.home.ui.fragment.HomeFragment
import com.obrolio.android.home.ui.fragment.LegacyCheckInProgressFragment
import kotlin.jvm.internal.Lambda

/**
 * A no-argument function standing for a fragment's method: HomeFragment's show methods (the home
 * screen's callbacks) and the legacy progress screen's close; [kind] names the method.
 */
class AppCloseAction(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
        if (kind == 9) return (receiver as LegacyCheckInProgressFragment).handleCloseApp()
        if (kind == 1) return (receiver as CheckInProgressFragment).handleCloseApp()
        if (kind == 2) return (receiver as CheckInProgressFragment).returnHomeTest()
        // Kinds 1, 2 and 9 have returned, so every remaining kind needs a HomeFragment receiver;
        // any other receiver throws ClassCastException before the kind is checked.
        val fragment = receiver as HomeFragment
        when (kind) {
            3 -> fragment.showSearchList()
            4 -> fragment.showTaldaviaGate()
            5 -> fragment.showFeedbackForm()
            6 -> fragment.showNotification()
            7 -> fragment.showNotificationsRequest()
            8 -> fragment.showReminderFeedbackCustomTab()
            else -> throw IllegalArgumentException("No home callback of kind $kind")
        }
    }
}
