/*
 * Gives the check-in screen its own names for CheckInViewModel4's contract. Type aliases cover the
 * view model, its state, the actions the screen sends and the events it handles. Read-only
 * extension properties expose the state's fields under the screen's names. Nothing is wrapped or
 * converted: each alias is the same type, and each property reads one field.
 */
package checkinstate

import app.checkin8.CheckInClicked as CheckInClickedAction
import app.checkin8.CheckInState2
import app.checkin8.CheckInViewModel4
import app.checkin8.CloseClick
import app.checkin8.DismissIcsPrompt
import app.checkin8.GuestNumberClick
import app.checkin8.IcsAttributionClick
import app.checkin8.ImportantInfoClick
import app.checkin8.NameTextChanged
import app.checkin8.NavigateBack
import app.checkin8.OnBackPressed
import app.checkin8.OnStart
import app.checkin8.OpenAccount
import app.checkin8.PhoneNumberTextChanged
import app.checkin8.ReadyNextCheckboxClicked
import app.checkin8.ReadyNextInfoClick
import app.checkin8.ShowCheckInProgress2
import app.checkin8.ValidateName
import app.checkin8.ValidatePhoneNumber
import app.checkin8.ViewScreen

// The check-in form's contract under the names the check-in screen (CheckInFragment) uses:
// CheckInViewModel4's state, actions and events.

internal typealias CheckInViewModel = CheckInViewModel4
typealias CheckInViewState = CheckInState2

// Actions
typealias ViewCreated = ViewScreen
typealias ViewReady = OnStart
/**
 * BackClicked and BackPressed both alias OnBackPressed, so the view model cannot tell the two
 * apart.
 */
typealias BackClicked = OnBackPressed
typealias BackPressed = OnBackPressed
typealias CloseClicked = CloseClick
typealias CheckInClicked = CheckInClickedAction
typealias ContinueClicked = ImportantInfoClick
typealias IcsAttributionClicked = IcsAttributionClick
/**
 * The ICS attribution request resolves to OpenAccount, not to IcsAttributionClick.
 */
typealias IcsAttributionRequested = OpenAccount
typealias IcsDialogClosed = DismissIcsPrompt
typealias NameChanged = NameTextChanged
/**
 * Losing focus on the name field sends ValidateName.
 */
typealias NameFocusLost = ValidateName
typealias NumberOfGuestsClicked = GuestNumberClick
/**
 * Internal, like the view model alias, so this name is visible only inside the module.
 */
internal typealias PhoneNumberChanged = PhoneNumberTextChanged
typealias PhoneNumberFocusLost = ValidatePhoneNumber
typealias ReadyNextChecked = ReadyNextCheckboxClicked
typealias DisclaimerLinkClicked = ReadyNextInfoClick

// Events
typealias ExitCheckIn = NavigateBack
typealias ShowCheckInProgress = ShowCheckInProgress2
typealias ShowIcsDialog = app.checkin8.ShowIcsDialog
typealias ShowUnknownErrorSnackbar = app.checkin8.ShowUnknownErrorSnackbar
typealias ShowErrorSnackbar = app.checkin8.ShowErrorSnackbar
typealias ShowCheckInErrorMessage = app.checkin8.ShowCheckInErrorMessage

// The form as the screen reads it.
val CheckInState2.nameText: String get() = currentNameText
val CheckInState2.phoneNumberText: String get() = currentPhoneNumberText
val CheckInState2.numberOfGuestsText get() = guestNumber
val CheckInState2.isGuestWaitTimeVisible: Boolean get() = showGuestsWaitTimeView
/**
 * Null when the state has no address.
 */
val CheckInState2.salonAddress: String? get() = address
val CheckInState2.nameAndAddressDescription get() = salonNameAndAddressContainerContentDesc
val CheckInState2.isReadyNextVisible: Boolean get() = showReadyNext
val CheckInState2.closingSoon get() = closingSoonNoticeState
