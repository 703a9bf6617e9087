/*
 * Turns a fragment and an integer id into a no-argument callback for the communication settings
 * screen. invoke dispatches on id: it presses back through the fragment's back-pressed dispatcher,
 * or it sends the help or details event in the view scope. The companion also supplies a shared
 * trailing chevron composable.
 */
package app.signin

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import viewmodel.CommSettingsShowDetails
import viewmodel.CommSettingsShowHelp

/**
 * Actions of the communication settings screen; [id] selects which action runs.
 */
public class CommSettingsAction(
    public val fragment: CommSettingsFragment,
    public val id: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (this.id) {
            0 -> {
                this.fragment.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                this.fragment.sendEventInViewScope(CommSettingsShowHelp)
            }
            else -> {
                // Any id besides 0 and 1 lands here, so an unexpected id shows details instead of
                // failing.
                this.fragment.sendEventInViewScope(CommSettingsShowDetails)
            }
        }
    }

    public companion object {
        /** The chevron that ends a row opening another screen. */
        public val trailingIcon: @Composable () -> Unit = {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
