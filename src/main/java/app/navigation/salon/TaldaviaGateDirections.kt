package app.navigation.salon

import androidx.navigation.ActionOnlyNavDirections
import com.obrolio.android.R

/** Directions of the sheet graph's sweepstakes-gate start. */
object TaldaviaGateDirections {
    fun BottomSheetTaldaviaGateActionLambda() =
        ActionOnlyNavDirections(R.id.action_initialFragment_to_taldaviaGateFragment)
}
