/*
 * Draws either the sticky opt-in button or the error content of the gate bottom sheet, depending
 * on kind, with both driven by the same opt-in state and fragment.
 */
package app.checkin7

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.home.R
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment
import ui.motion.MotionSpecs
import app.search2.UiEventCallback
import app.security.UiSupport
import app.solvalin.MarchMadnessOptIn

class StickyButtonBottomSheetContent(
    val state: MarchMadnessOptIn,
    val fragment: TaldaviaGateFragment,
    // 0 renders the bottom button, anything else the sheet content.
    val kind: Int,
) {
    @Composable
    fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // The button shows only while the user is not opted in, and its click goes to
                // TaldaviaGateClickListener with kind 1, which sends the opt-in-clicked event in
                // the fragment's view scope.
                if (!state.isOptedIn) {
                    // Padding of 16 dp at the start, end and bottom keeps the full-width button
                    // off the sheet edges.
                    d_2.j(
                        text = ResText(R.string.march_madness_opt_in_button_message),
                        onClickFeedback = TaldaviaGateClickListener(fragment, 1),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        style = MotionSpecs.LINEAR_FADE_ALT,
                    )
                }
            }
            else -> {
                // The error click goes to a UiEventCallback holding the fragment and this state, and no
                // toast text is passed.
                UiSupport.ErrorContent(
                    errorClick = UiEventCallback(fragment, 15, state),
                    toastErrorText = null,
                    state = state,
                )
            }
        }
    }
}
