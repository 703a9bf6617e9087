package app.checkin7

import android.view.View
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import app.checkin8.DismissAction as ImportantInfoAction

class ImportantInfoClickListener(
    val fragment: ImportantInfoFragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Kind 0 (the back button) sends the dismiss action in the view lifecycle, and any other kind navigates back
     * instead.
     */
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> fragment.launchAction(ImportantInfoAction)
            else -> fragment.navigationManager.navController.popBackStack()
        }
    }
}
