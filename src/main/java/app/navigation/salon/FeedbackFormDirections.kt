package app.navigation.salon

import androidx.navigation.ActionOnlyNavDirections
import com.obrolio.android.R

/** Directions of the sheet graph's feedback-form start. */
object FeedbackFormDirections {
    fun BottomSheetFeedbackFormActionLambda() =
        ActionOnlyNavDirections(R.id.action_initialFragment_to_feedbackFormFragment)
}
