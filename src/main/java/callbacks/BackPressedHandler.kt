package callbacks

import androidx.activity.OnBackPressedCallback
import com.obrolio.android.home.ui.fragment.CheckInFragment
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import homeui.CheckInBackPressed
import homeui.ImportantInfoBackPressed

/**
 * A screen's back press as its view model's back action: [kind] 28 the check-in screen, any other
 * the important information screen (the back cases of app.result.CallbackDispatcher).
 */
class BackPressedHandler(private val kind: Int, private val captured: Any) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        when (kind) {
            28 -> (captured as CheckInFragment).sendAction(CheckInBackPressed)
            else -> (captured as ImportantInfoFragment).sendAction(ImportantInfoBackPressed)
        }
    }
}
