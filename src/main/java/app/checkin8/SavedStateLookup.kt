package app.checkin8

import com.obrolio.android.core.model.home.CheckInProgressDetails
import com.obrolio.android.core.model.home.CheckInType

// Reads a required value from the view model's saved state: case 0 the progress details, otherwise the check-in type.
private class SavedStateLookup(
    private val viewModel: CheckInViewModel2,
    private val caseIndex: Int
) : kotlin.Function0<Any> {
    override operator fun invoke(): Any {
        // Any nonzero index reads the check-in type, and a missing value throws
        // IllegalArgumentException.
        if (caseIndex != 0) return (
                viewModel.stateStore.getSavedValue("checkInType")
                    ?: throw IllegalArgumentException("Failed to find check-in type; did you pass them into the saved state?")
                ) as CheckInType
        // A stored value of the wrong type fails this cast with ClassCastException.
        return (viewModel.stateStore.getSavedValue("checkInProgressDetails")
            ?: throw IllegalArgumentException("Failed to find check-in progress details; did you pass them into the saved state?")
                ) as CheckInProgressDetails
    }
}
