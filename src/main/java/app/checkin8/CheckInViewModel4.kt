/*
 * Runs the check-in form. It builds a starting internal state from the navigation args, the cached
 * profile or the most recent saved check-in. handleAction then either copies that state or emits
 * one-shot events. Every internal state value is passed through toUiState into the state flow
 * given to the base class, so the screen only sees derived values such as whether the button is
 * enabled. Salon-hours updates and op-mods loading come back in as actions, so after construction
 * the internal state changes only inside handleAction.
 */
package app.checkin8

import app.analytics.firebase.AnalyticsService
import app.analytics.params.wrap as toParamValue
import app.analytics.source.FragmentScreen
import app.checkin7.CheckInFragmentArgs
import app.store.ActionChannel
import app.store.EventChannel
import com.obrolio.android.core.util.validation.PhoneNumberError as FieldError
import app.core2.InputValidator
import app.data.DataLayer
import featureflags.FeatureFlagManager
import net.quavotia.AddressBuilder
import app.hours.ClosingSoonState
import app.notice.ClosingSoonNoticeState
import app.text.StringText
import com.obrolio.android.R
import preferences.ObroLioPreferences
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.transform.DetailsTransformerHolder
import com.obrolio.android.core.model.analytics.IcsDialogSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.ui.util.ResText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * dataSource supplies the profile, the open check, hours and op mods, while router is used only
 * for analytics logging: the screen view and the ICS prompt dismissal.
 */
internal class CheckInViewModel4(
    scope: CoroutineScope,
    getActionChannel: ActionChannel,
    mutableStateFlow: MutableStateFlow<CheckInState2>,
    eventChannel: EventChannel,
    messageTaggedMap: TaggedHolder,
    featureFlagManager: FeatureFlagManager,
    private val router: AnalyticsService,
    private val dataSource: DataLayer,
    obroLioPreferences: ObroLioPreferences,
    private val validator: InputValidator,
    args: CheckInFragmentArgs,
    val eventLogger: DetailsTransformerHolder,
) : StateHolderBase(
    scope,
    getActionChannel,
    mutableStateFlow,
    eventChannel,
    messageTaggedMap,
    featureFlagManager,
) {

    /**
     * The run block builds the starting state handed to messageTaggedMap.stateIn, and every later
     * change in handleAction is a copy of it.
     */
    private val mutableInternalState: MutableStateFlow<InternalState3> by messageTaggedMap.stateIn(
        run {
            val restoreCheckIn = args.restoreCheckIn
            // A restored check-in wins, then the cached profile, then the most recent check-in.
            val name = restoreCheckIn?.name
                ?: dataSource.accountDataLayer.profile?.run {
                    "$firstName $lastName"
                }
                ?: obroLioPreferences.recentCheckIn?.name
                ?: ""
            // A restored phone is used as it was stored, but profile and recent-check-in numbers
            // go through AddressBuilder::formatPhone; with no source the field starts empty.
            val phone = restoreCheckIn?.phone
                ?: dataSource.accountDataLayer.profile?.phoneNumber?.let(
                    AddressBuilder::formatPhone)
                ?: obroLioPreferences.recentCheckIn?.phoneNumber?.let(
                    AddressBuilder::formatPhone)
                ?: ""
            // Only a restored check-in carries a guest count, so the profile and recent check-in
            // paths start at ONE.
            val guestNumber = restoreCheckIn?.guestNumber ?: GuestNumber.ONE
            // Validity is checked on the unformatted phone number.
            val phoneValid = restoreCheckIn?.phone?.let(::isPhoneNumberValid)
                ?: dataSource.accountDataLayer.profile?.phoneNumber?.let(::isPhoneNumberValid)
                ?: obroLioPreferences.recentCheckIn?.phoneNumber?.let(::isPhoneNumberValid)
                ?: false
            // Each let in the phoneValid chain returns a non-null Boolean once its number exists,
            // so validity comes from the same source as phone, and an empty phone gives false. The
            // name error is checked right away, but phoneNumberError starts null even for an
            // invalid number, so the button stays disabled with no message. showReadyNext is fixed
            // here from isSalonOpen, and hours updates never refresh it.
            InternalState3(
                closingSoonState = null,
                currentNameText = name,
                currentPhoneNumberText = phone,
                guestNumber = guestNumber,
                isPhoneNumberValid = phoneValid,
                opModsResult = args.opMods,
                nameError = if (validator.hasInvalidNameChars(name)) ResText(2131952006) else null,
                phoneNumberError = null,
                readyNextChecked = false,
                salon = args.salon,
                source = args.source,
                showReadyNext = dataSource.isSalonOpen(args.salon),
            )
        },
    )

    /**
     * conflate keeps only the newest hours value when the action channel is slow, so a backlog
     * never replays stale hours.
     */
    init {
        // Salon hours updates come back in as actions.
        dataSource.salonHoursFlow(mutableInternalState.value.salon)
            .map { SalonHoursUpdated(it) }
            .conflate()
            .onEach(getActionChannel::send)
            .launchIn(scope)
        // The initial internal value is collected too, so the UI state is filled as soon as scope
        // runs this collector.
        mutableInternalState
            .map { it.toUiState() }
            .onEach { mutableStateFlow.value = it }
            .launchIn(scope)
    }

    /**
     * action is Any and the when has no else, so any action not listed here is silently ignored.
     */
    override fun handleAction(action: Any) {
        when (action) {
            // The phone is sent as digits only, for example "(555) 123-4567" becomes "5551234567".
            // hasCriticalOpMods is false when either the result or its list is null.
            CheckInClicked -> {
                mutableInternalState.value.run {
                    emitEvent(
                        ShowCheckInProgress2(
                            checkInDetails = CheckInDetails(
                                name = currentNameText,
                                numberOfGuests = guestNumber,
                                phoneNumber = currentPhoneNumberText.filter { it.isDigit() },
                                salon = salon,
                                subscribeToReadyNext = readyNextChecked,
                            ),
                            hasCriticalOpMods = opModsResult?.opModList?.any { it.isCritical }
                                ?: false,
                            source = source,
                            wasReadyNextVisible = showReadyNext,
                            opMods = opModsResult,
                        )
                    )
                }
            }

            ViewScreen -> {
                router.logScreenView(FragmentScreen.CHECK_IN)
            }

            // This builds the same CheckInDetails as CheckInClicked, so a field change in one
            // branch must be mirrored in the other.
            ImportantInfoClick -> {
                mutableInternalState.value.run {
                    val opMods = opModsResult
                    emitEvent(
                        ShowCheckInImportantInfo(
                            opMods = opMods,
                            checkInDetails = CheckInDetails(
                                name = currentNameText,
                                numberOfGuests = guestNumber,
                                phoneNumber = currentPhoneNumberText.filter { it.isDigit() },
                                salon = salon,
                                subscribeToReadyNext = readyNextChecked,
                            ),
                            source = source,
                        )
                    )
                }
            }

            CloseClick -> {
                emitEvent(CloseScreen)
            }

            // The ICS dialog source value is sent under both the origin and the source keys.
            DismissIcsPrompt -> {
                val source = IcsDialogSource.CHECK_IN
                router.logEvent(
                    "dismissed_ics_prompt",
                    mapOf(
                        "origin" to toParamValue(source.value),
                        "source" to toParamValue(source.value),
                    ),
                )
            }

            OpenAccount -> {
                emitEvent(NavigateToAccount)
            }

            // This overwrites the character-only error set while typing with whatever
            // buildNameField reports, including null.
            ValidateName -> {
                val nameData = validator.buildNameField(mutableInternalState.value.currentNameText, true)
                mutableInternalState.update { currentState ->
                    currentState.copy(nameError = nameData.errorText)
                }
            }

            is NameTextChanged -> {
                // Only invalid characters are flagged while typing; a blank name gets no error
                // here and is held back by the isNotBlank check in toUiState.
                mutableInternalState.value = mutableInternalState.value.copy(
                    currentNameText = action.data,
                    nameError = if (validator.hasInvalidNameChars(action.data)) ResText(2131952006) else null,
                )
            }

            OnBackPressed -> {
                emitEvent(NavigateBack)
            }

            is GuestNumberSelected -> {
                mutableInternalState.value = mutableInternalState.value.copy(
                    guestNumber = action.guestNumber,
                )
            }

            is OpModsLoaded -> {
                // This replaces any earlier result, which also recomputes showContinueButton
                // through toUiState.
                mutableInternalState.value = mutableInternalState.value.copy(
                    opModsResult = action.opModsResult,
                )
            }

            GuestNumberClick -> {
                emitEvent(ShowGuestsSelectionBottomSheet(mutableInternalState.value.guestNumber))
            }

            is SalonHoursUpdated -> {
                // No countdown clears the closing-soon state.
                mutableInternalState.update { currentState ->
                    currentState.copy(
                        closingSoonState = action.hours,
                    )
                }
            }

            // BLANK and INVALID_PHONE_NUMBER share one message and are shown only here, not while
            // typing. isPhoneNumberValid is left unchanged. The when has no else, so adding a
            // FieldError value needs a new branch here.
            ValidatePhoneNumber -> {
                val phoneNumber = mutableInternalState.value.currentPhoneNumberText
                val errorResId = when (validator.validatePhone(phoneNumber)) {
                    FieldError.BLANK -> 2131952010
                    FieldError.NONE -> null
                    FieldError.INVALID_FIRST_DIGIT -> 2131952011
                    FieldError.INVALID_PHONE_NUMBER -> 2131952010
                }
                mutableInternalState.value = mutableInternalState.value.copy(
                    phoneNumberError = errorResId?.let { ResText(it) },
                )
            }

            is PhoneNumberTextChanged -> {
                // Typing shows only the first-digit error, so it clears a blank or invalid message
                // set by ValidatePhoneNumber. isPhoneNumberValid still stays false until the raw
                // text validates as NONE.
                val fieldError = validator.validatePhone(action.data)
                val errorResId = if (fieldError == FieldError.INVALID_FIRST_DIGIT) 2131952011 else null
                mutableInternalState.value = mutableInternalState.value.copy(
                    currentPhoneNumberText = action.data,
                    isPhoneNumberValid = fieldError == FieldError.NONE,
                    phoneNumberError = errorResId?.let { ResText(it) },
                )
            }

            is ReadyNextCheckboxClicked -> {
                mutableInternalState.value = mutableInternalState.value.copy(
                    readyNextChecked = action.isChecked,
                )
            }

            ReadyNextInfoClick -> {
                emitEvent(ShowReadyNextDetails)
            }

            IcsAttributionClick -> {
                emitEvent(ShowIcsDialog)
            }

            OnStart -> {
                // Op mods are fetched only when neither the args nor an earlier load supplied
                // them; the result re-enters through handleAction as OpModsLoaded.
                if (mutableInternalState.value.opModsResult == null) {
                    runAction(this) {
                        handleAction(OpModsLoaded(dataSource.getOpMods(mutableInternalState.value.salon)))
                    }
                }
            }
        }
    }

    /**
     * This is also called from the initial-state block through function references, on raw
     * unformatted numbers.
     */
    fun isPhoneNumberValid(phone: String): Boolean =
        validator.validatePhone(phone) == FieldError.NONE

    /**
     * The form as shown: the check-in button waits for a name and a valid phone number, and
     * critical op mods turn it into Continue (important information first).
     */
    private fun InternalState3.toUiState(): CheckInState2 {
        // The address is null without a primary address. Otherwise it is the first line and city,
        // for example "1 Oak St, Springfield".
        val address = salon.primaryAddress?.let { "${it.lineOne}, ${it.city}" }
        // The button needs all three conditions. For example, name "Ann" with no name error and a
        // valid phone enables it, while name "  " disables it even with no error. The content
        // description joins only non-null parts, so a null address leaves just the salon name.
        return CheckInState2(
            address = address,
            closingSoonNoticeState = closingSoonState?.let { ClosingSoonNoticeState(it.closingTime) },
            currentNameText = currentNameText,
            currentPhoneNumberText = currentPhoneNumberText,
            enableCheckInButton = currentNameText.isNotBlank() && nameError == null && isPhoneNumberValid,
            guestNumber = ResText(
                when (guestNumber) {
                    // The when has no else, so it covers each of the five GuestNumber values and a
                    // new value must get a string here.
                    GuestNumber.ONE -> R.string.check_in_guests_one
                    GuestNumber.TWO -> R.string.check_in_guests_two
                    GuestNumber.THREE -> R.string.check_in_guests_three
                    GuestNumber.FOUR -> R.string.check_in_guests_four
                    GuestNumber.FIVE -> R.string.check_in_guests_five
                }
            ),
            nameError = nameError,
            phoneNumberError = phoneNumberError,
            proximityHint = salon.proximity?.let { StringText(it) },
            readyNextChecked = readyNextChecked,
            salonNameAndAddressContainerContentDesc = StringText(listOfNotNull(salon.salonName, address).joinToString(", ")),
            salonId = salon.salonNumber,
            salonName = salon.salonName,
            showContinueButton = opModsResult?.opModList?.any { it.isCritical } == true,
            showGuestsWaitTimeView = salon.statusAndWaitTime != null,
            showReadyNext = showReadyNext,
        )
    }
}
