/*
 * Immutable snapshot of what the check-in form shows: the entered name and phone, validation
 * errors, the salon's name, id and address, a proximity hint, and flags that decide which controls
 * are shown, checked or enabled.
 */
package app.checkin8

import app.notice.ClosingSoonNoticeState
import app.text.StringText
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

data class CheckInState2(
    val address: String?,
    val closingSoonNoticeState: ClosingSoonNoticeState?,
    val currentNameText: String,
    val currentPhoneNumberText: String,
    val enableCheckInButton: Boolean,
    val guestNumber: ResText,
    val nameError: Text?,
    val phoneNumberError: Text?,
    val proximityHint: StringText?,
    val readyNextChecked: Boolean,
    val salonNameAndAddressContainerContentDesc: Text?,
    val salonId: String,
    val salonName: String,
    val showContinueButton: Boolean,
    val showGuestsWaitTimeView: Boolean,
    val showReadyNext: Boolean,
) {

    companion object {

        /**
         * Blank starting state. Text fields are empty strings, optional parts are null, and every
         * show, enable and checked flag is false, so nothing is enabled until a newer state
         * replaces it. guestNumber is the only filled value, a string resource reference wrapped
         * in ResText.
         */
        val EMPTY = CheckInState2(
            address = null,
            closingSoonNoticeState = null,
            currentNameText = "",
            currentPhoneNumberText = "",
            enableCheckInButton = false,
            guestNumber = ResText(2131951919),
            nameError = null,
            phoneNumberError = null,
            proximityHint = null,
            readyNextChecked = false,
            salonNameAndAddressContainerContentDesc = null,
            salonId = "",
            salonName = "",
            showContinueButton = false,
            showGuestsWaitTimeView = false,
            showReadyNext = false,
        )
    }
}
