/*
 * Content lambda for animated content that renders the target state in one of two ways, chosen by
 * kind. For kind 0 the state is read as a Boolean: true shows a single-line up-to-date label on a
 * rounded background, and false draws nothing. For any other kind the state is read as a
 * SalonWaitTimeState and passed, with the same modifier, to the available or unavailable wait-time
 * composable.
 */
package app.messagebanner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.salon.waittime.state.SalonWaitTimeState
import app.salon.waittime.state.WaitTimeAvailable
import app.salon.waittime.state.WaitTimeUnavailable
import app.salon.waittime.ui.AvailableWaitTime
import app.salon.waittime.ui.UnavailableWaitTime
import app.ui.theme.AppTextStyles
import com.bumptech.glide.d_2

class CrossfadeContent(val kind: Int, val modifier: Modifier) :
    (AnimatedContentScope, Any?, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedContentScope,
        state: Any?,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // A null or non-Boolean state makes this cast throw, so kind 0 must only be paired
                // with Boolean states.
                val visible = state as Boolean
                if (visible) {
                    Text(
                        text = stringResource(R.string.ms_banner_status_up_to_date),
                        modifier = modifier
                            .background(
                                color = d_2.H(composer).accent,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 3.dp),
                        color = d_2.J(composer).textOnAccent,
                        maxLines = 1,
                        style = AppTextStyles.statusLabel
                    )
                }
            }
            else -> {
                // Only WaitTimeAvailable and WaitTimeUnavailable are handled; any other subtype
                // reaches the throwing else branch.
                val salonWaitTimeState = state as SalonWaitTimeState
                when (salonWaitTimeState) {
                    is WaitTimeAvailable -> {
                        AvailableWaitTime(salonWaitTimeState, modifier)
                    }

                    is WaitTimeUnavailable -> {
                        UnavailableWaitTime(modifier)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

}
