package app.checkin7

import android.view.View
import app.ui.base.BaseViewFragment
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import app.checkin8.ImportantInfoAction

class ImportantInfoClickListener(
    val fragment: ImportantInfoFragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Kind 0 launches ImportantInfoAction in the view lifecycle, and any other kind navigates back
     * instead.
     */
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> BaseViewFragment.launchInViewLifecycle(fragment, ImportantInfoAction)
            else -> fragment.navigationManager.navigator().navigateBack()
        }
    }
}
