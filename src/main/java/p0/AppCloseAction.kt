package p0

import com.obrolio.android.home.ui.fragment.HomeFragment
import kotlin.jvm.internal.Lambda

/**
 * A no-argument function standing for a HomeFragment show method (the home screen's callbacks); [kind]
 * names the method.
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
