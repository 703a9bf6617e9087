package destination

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrolio.android.R

/** Leaves the feedback form once the feedback is sent (the nav graph's action of that id). */
class GiveFeedbackDirection : NavDirections {
    override val actionId: Int = R.id.action_feedbackFormFragment_feedbackSent

    override val arguments: Bundle = Bundle()
}
