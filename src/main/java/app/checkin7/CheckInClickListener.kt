/*
 * Handles a click on a check-in screen: kind 0 launches the check-in action in the view lifecycle,
 * and any other kind navigates back.
 */
package app.checkin7

import android.view.View
import app.ui.base.BaseViewFragment
import com.obrolio.android.home.ui.fragment.CheckInFragment
import homeactions.CheckInAction

class CheckInClickListener(
    val fragment: CheckInFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> BaseViewFragment.launchInViewLifecycle(fragment, CheckInAction)
            else -> fragment.navigationManager.navigator().navigateBack()
        }
    }
}
