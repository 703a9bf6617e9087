package app.transformer

import app.checkin.ui2.OnlineStateCheckIn
import app.checkin.ui2.SelfStateCheckIn
import app.checkin.ui2.WalkStateCheckIn
import app.checkin8.CheckInProgressState2
import app.checkin8.InternalState
import app.checkin8.InternalState4
import app.checkin8.TaldaviaEntryFormState
import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.model.home.CheckInType
import javax.inject.Inject

/**
 * Turns the check-in progress screen's saved state into what it shows: the current step, with the
 * messages of the kind of check-in being made.
 */
class EmailTransformerHolder @Inject constructor() {
    internal fun transform(state: InternalState): CheckInProgressState2 =
        CheckInProgressState2(
            checkInProgress = state.checkInProgress,
            checkInTypeState = when (state.checkInProgressType) {
                CheckInType.ONLINE_CHECK_IN -> OnlineStateCheckIn.INSTANCE
                CheckInType.SELF_CHECK_IN -> SelfStateCheckIn.INSTANCE
                CheckInType.WALK_IN_CHECK_IN -> WalkStateCheckIn.INSTANCE
            },
        )

    /**
     * The sweepstakes entry form as shown: submitting is allowed once every contact field is valid
     * and the rules are accepted (the e-mail opt-in and a submission in progress don't count).
     */
    internal fun getEmailData(state: InternalState4): TaldaviaEntryFormState =
        TaldaviaEntryFormState(
            emailInputFieldData = state.emailData,
            firstNameInputFieldData = state.firstNameData,
            hasAgreedToRules = state.hasAgreedToRules,
            hasOptedInToEmails = state.hasOptedInToEmails,
            isLoading = state.isSubmitting,
            isSubmitEnabled = state.firstNameData.isValid && state.lastNameData.isValid &&
                state.phoneNumberData.isValid && state.emailData.isValid && state.hasAgreedToRules,
            lastNameInputFieldData = state.lastNameData,
            phoneNumberInputFieldData = state.phoneNumberData,
            title = ResText(2131952590),
        )
}
