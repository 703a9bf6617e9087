/*
 * Turns upstream values into presentation state for several screens, with the integer kind chosen
 * at construction deciding which mapping runs. emit dispatches on kind: some branches build the
 * state inline, others hand off to private helpers. Each of these casts the value to one internal
 * state type, reads helpers or view models held in source, and emits the result to the collector
 * held in downstream. A few kinds are flow plumbing instead: first-match capture that aborts the
 * flow, an onEach side effect, a one-shot sharing start and a 500 ms throttle. Because downstream
 * and source are typed Any?, each kind relies on its caller passing objects of exactly the types
 * its branch casts to. A mismatch surfaces as a ClassCastException at the first emission, not at
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home.state

import android.location.Location
import androidx.datastore.preferences.core.Preferences
import app.banner.SalonStatusKind
import app.checkin6.ViewModelFactoryFunction
import com.obrolio.android.core.model.checkinstatus.CheckInState as CheckInStatus
import app.checkin.model.CurrentCheckIn
import app.checkin.presentation.AlertMeState
import app.checkin.presentation.AlertMeViewModel
import app.checkin.presentation.CheckInButtonDisabled
import app.checkin.presentation.CheckInButtonEnabled
import app.checkin.presentation.CheckInDetailsEmpty
import app.checkin.presentation.CheckInDetailsOpModsOnly
import app.checkin.presentation.CheckInDetailsPending
import app.checkin.presentation.CheckInDetailsWithOpMods
import app.checkin.presentation.CheckInInput
import app.checkin.presentation.CheckInTypePresentation
import app.checkin.presentation.CheckInViewModel
import app.checkin.presentation.DetailsInternalState
import app.checkin.presentation.DetailsPresentationState
import app.checkin.presentation.EmailFormState
import app.checkin.presentation.EmailInternalState
import app.checkin.presentation.EmailViewModel
import app.checkin.presentation.InternalState
import app.checkin.presentation.RefreshCheckIn
import app.checkin8.ReminderPeriodState
import app.checkin8.ReminderSelectionState
import app.checkin8.ReminderViewModel
import app.checkin8.SalonDetailsState2 as SalonDetailsPresentationState
import app.checkin8.SalonDetailsState
import app.checkin8.TaldaviaEntryFormState
import app.checkin8.InternalState4 as TaldaviaInternalState
import app.checkin.presentation.WaitListInternalState
import app.checkin8.WaitListState as WaitListPresentationState
import app.checkin.type.OnlineCheckInDisplay
import app.checkin.type.SelfCheckInDisplay
import app.checkin.type.WalkInCheckInDisplay
import app.result.DataResult
import app.search2.Loaded
import app.events.EventBuffer
import app.format.TimeFormatting
import app.switchmap.SalonTimeFormatTransformer as HomeTypeSwitch
import app.items.CurrentUserRow
import app.items.OtherCustomerRow
import app.location.LocationAvailability
import app.maps.LocationMapping
import app.security.UiSupport
import app.parcel2.PermissionStatus
import app.profile.ProfileKeys
import app.profile.ProfileState
import app.checkin6.SalonCard
import app.salon.card.SalonCardAction
import app.salon.card.SalonCardDetails
import app.salon.card.SalonCardHeader
import app.home.model2.SalonHoursRow
import app.salon.distance.SalonFormatter
import app.home.model.OpenHours
import app.home.model.ClosedHours as OpenHoursNone
import app.home.model.SalonHoursResult
import app.search2.CitySearchTerm
import app.search.ClearedTerm
import app.search.CustomSearch
import app.search.EmptyTerm
import app.salon.search.InternalStateSnapshot
import app.salon.search.KnownLocation
import app.search.LocationLoading
import app.search.LocationSearch
import app.salon.search.LocationSet
import app.search2.LocationUnavailable
import app.search.MapAreaTerm
import app.salon.search.ModalEvent
import app.search.MyLocationTerm
import app.search.NoAnimationTarget
import app.search.SalonSearchPresentation
import app.salon.search.SalonSearchViewModel
import app.search.TermSearch
import app.search.TypedSearchTerm
import app.search.mapping.ResultsAndMap
import app.search.mapping.SalonListEntry
import app.search.mapping.SuggestionWithDistance
import app.search.presentation.AvailableMarker
import app.search.presentation.ClosedMarker
import app.search.presentation.ClosingSoonMarker
import app.search.presentation.CurrentSalonMarker
import app.search.presentation.CustomSearchLoading
import app.search.presentation.DetailedSuggestionRow
import app.search2.FavoriteFilter
import app.search.presentation.FiltersDisabled
import app.search.presentation.FiltersHidden
import app.search.presentation.FiltersShown
import app.search.presentation.LocationKnownBanner
import app.search.presentation.LocationSearchLoading
import app.search.presentation.MapMarkerInfo
import app.search.presentation.MapState
import app.search.presentation.NoFilteredResults
import app.search.presentation.NoResults
import app.search.presentation.NoSuggestionsRow
import app.search.presentation.OfflineMarker
import app.search.presentation.OpenMarker
import app.search2.OpenNowFilter
import app.search.presentation.OpensLaterMarker
import app.search.presentation.PermissionMissingBanner
import app.search.presentation.PlaceSuggestionRow
import app.search.presentation.QueryRow
import app.search2.RecentlyVisitedFilter
import app.search.presentation.ResultsLoading
import app.search.presentation.ResultsRefreshing
import app.search.presentation.SalonRowAvailable
import app.search.presentation.SalonRowCheckedIn
import app.search.presentation.SalonRowCheckedInElsewhere
import app.search.presentation.SalonRowClosedAllDay
import app.search.presentation.SalonRowClosingSoon
import app.search.presentation.SalonRowComingSoon
import app.search.presentation.SalonRowExceedsClosing
import app.search.presentation.SalonRowInSalon
import app.search.presentation.SalonRowListFull
import app.search.presentation.SalonRowOffline
import app.search.presentation.SalonRowOpen
import app.search.presentation.SalonRowOpensLater
import app.search.presentation.SalonRowState
import app.search.presentation.SalonRowStatusUnknown
import app.search.presentation.SalonRows
import app.search2.SearchAnimationTarget
import app.search.presentation.SearchFieldEmpty
import app.search.presentation.SearchFieldText
import app.search.presentation.SearchFieldTyped
import app.search.presentation.ServicesMissingBanner
import app.search.presentation.TermSearchLoading
import app.search.presentation.TypeAheadPresentation
import app.search.presentation.TypeAheadRow
import app.search.presentation.UnknownStatusMarker
import app.search.SalonFilterType
import app.search.SalonWithFavorite
import app.search.sheets.AppUpdateSheet
import app.search.sheets.FeedbackSheet
import app.search.sheets.IntroSheet
import app.search.sheets.LocationPermissionSheet
import app.search.sheets.LocationServicesSheet
import app.search.sheets.NotificationPermissionSheet
import app.search.typeahead.TypeAheadResult
import app.search.util.SearchStates
import app.settings.SettingsInternalState
import app.settings.SettingsPresentation
import app.signin2.SettingsViewModel
import app.parcel.HeaderItem
import app.parcel.ItemsSection
import app.recycler.ListItem
import app.settings.items.SettingsEntry
import taldavia.TaldaviaType as TaldaviaVariant
import app.text.AppUtils
import app.transformers.ScreenTransformer
import app.util.ModalSourceState
import app.util.SettingsHelper
import app.waitlist.model.GuestStatus
import com.obrolio.android.core.model.home.CheckInType
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.home.UrgentBannerType
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.SalonStatus
import com.obrolio.android.core.model.webservices.result.SalonStatusAvailable
import com.obrolio.android.core.model.webservices.result.SalonStatusClosed
import com.obrolio.android.core.model.webservices.result.SalonStatusClosingSoon
import com.obrolio.android.core.model.webservices.result.SalonStatusComingSoon
import com.obrolio.android.core.model.webservices.result.SalonStatusOffline
import com.obrolio.android.core.model.webservices.result.WaitListCondition
import com.obrolio.android.core.ui.util.ResText
import network.connectivity.NetworkConnection
import receivers.ReceiverLocaleProvider

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Flow collector whose behaviour is selected by [kind]; [downstream] and [source] hold
 * the objects each variant works with.
 */
class MappingCollector(
    val downstream: Any?,
    val kind: Int,
    val source: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 0 collector. The predicate goes into downstream and the holder that receives
     * the first matching value goes into source, which is the order the kind 0 branch of emit
     * reads them back in.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 0, result)

    /**
     * Maps a DetailsInternalState to DetailsPresentationState and emits it to downstream. Along
     * the way it formats the salon address, decides whether continuing is allowed, picks the guest
     * label and builds an accessibility description.
     */
    private suspend fun emitDetailsState(value: Any?) {
        val internalState = value as DetailsInternalState
        val primaryAddress = internalState.salon.primaryAddress
        // With a second line the address reads "lineOne lineTwo, city, state postal", otherwise
        // "lineOne, city, state postal". For example, lineOne 1 Main St, no lineTwo, city
        // Springfield, state IL and postal 62701 give "1 Main St, Springfield, IL 62701". The
        // no-break space keeps state and postal code together, and a missing primary address gives
        // null.
        val address = if (primaryAddress != null) {
            primaryAddress.lineTwo?.let { lineTwo ->
                "${primaryAddress.lineOne} $lineTwo, ${primaryAddress.city}, " +
                    "${primaryAddress.stateOrProvince}\u00a0${primaryAddress.postalCode}"
            } ?: ("${primaryAddress.lineOne}, ${primaryAddress.city}, " +
                "${primaryAddress.stateOrProvince}\u00a0${primaryAddress.postalCode}")
        } else {
            null
        }
        val firstName = internalState.firstName
        // Needs a non-blank first name and phone number, accepted terms and no phone number error.
        // A first-name error on its own does not clear this flag.
        val isContinueEnabled = !firstName.isBlank() && !internalState.phoneNumber.isBlank() &&
            internalState.isTermsAccepted && internalState.phoneNumberError == null
        val guestNumber = internalState.guestNumber
        // The when lists every GuestNumber constant without an else, so adding a constant fails
        // compilation here until it is given a label.
        val guestText = ResText(
            when (guestNumber) {
                GuestNumber.FIRST -> 2131951919
                GuestNumber.SECOND -> 2131951921
                GuestNumber.THIRD -> 2131951920
                GuestNumber.FOURTH -> 2131951918
                GuestNumber.FIFTH -> 2131951917
            }
        )
        val salon = internalState.salon
        val proximityText = salon.proximity?.let { AppUtils.toTextValue(it) }
        // Proximity text is kept only alongside an address. With a null address it is dropped even
        // when the salon has a proximity.
        val addressProximityText = if (address == null) null else proximityText
        val proximity = salon.proximity
        val nameText = AppUtils.toTextValue(salon.salonName)
        // The detail suffix joins address and raw proximity with ". ". Address A with proximity P
        // gives ". A. P", address alone gives ". A", and no address gives no suffix, so proximity
        // never appears without an address.
        val detailText = if (address != null && proximity != null) {
            AppUtils.toTextValue(". $address. $proximity")
        } else if (address != null) {
            AppUtils.toTextValue(". $address")
        } else {
            null
        }
        // The name always comes first, followed by the suffix when there is one.
        val contentDescription = if (detailText != null) AppUtils.concat(nameText, detailText) else nameText
        // Without an op mod list every op mod counts as critical.
        val hasCriticalOpMod = internalState.opMods?.opModList?.any { it.isCritical } ?: true
        // Positional arguments, so their order must match DetailsPresentationState's constructor.
        // The flag built from guestNumber.value is true when that value exceeds 1.
        val presentationState = DetailsPresentationState(
            address,
            internalState.contactMethod,
            firstName,
            internalState.phoneNumber,
            isContinueEnabled,
            guestText,
            internalState.phoneNumberError,
            internalState.firstNameError,
            addressProximityText,
            internalState.isSubmitting,
            contentDescription,
            salon.salonNumber,
            salon.salonName,
            hasCriticalOpMod,
            guestNumber.value > 1,
            internalState.isEditing,
        )
        (downstream as FlowCollector<DetailsPresentationState>).emit(presentationState)
    }

    /**
     * Derives whether the email form can be submitted and emits EmailFormState. The form's fields
     * are passed through unchanged alongside that flag.
     */
    private suspend fun emitEmailFormState(value: Any?) {
        val form = value as EmailInternalState
        val viewModel = source as EmailViewModel
        val canSubmit = if (!form.firstName.isBlank()) {
            if (!form.email.isBlank() &&
                !Regex(".*@.*\\..+").matches((viewModel.internalState.value as EmailInternalState).email)
            ) {
                false
            } else {
                form.phoneNumber.isBlank() || form.isPhoneNumberValid
            }
        } else {
            false
        }
        val state = EmailFormState(
            form.email,
            form.firstName,
            form.lastName,
            form.postalCode,
            form.phoneNumber,
            form.emailError,
            form.phoneNumberError,
            canSubmit,
            form.isSubmitting,
            form.submitError,
        )
        (downstream as FlowCollector<EmailFormState>).emit(state)
    }

    /**
     * Picks one of four check-in detail states from whether details and op mods are present, then
     * emits it without a narrower type.
     */
    private suspend fun emitCheckInDetails(value: Any?) {
        val input = value as CheckInInput
        val viewModel = source as CheckInViewModel
        val details = input.details
        val opMods = input.opMods
        // Details without op mods gives a pending state naming the salon. Both present gives op
        // mod items built with the details, plus the salon name. Neither present gives the empty
        // state. Op mods alone gives items built with null details.
        val detailsState = if (details != null && opMods == null) {
            CheckInDetailsPending(AppUtils.createArgsValue(2131951999, details.salon.salonName))
        } else {
            val transformer = viewModel.transformer
            if (details != null && opMods != null) {
                CheckInDetailsWithOpMods(
                    UiSupport.toOpModItems(opMods, details, transformer),
                    AppUtils.createArgsValue(2131951999, details.salon.salonName),
                )
            } else if (opMods == null) {
                CheckInDetailsEmpty
            } else {
                CheckInDetailsOpModsOnly(UiSupport.toOpModItems(opMods, null, transformer))
            }
        }
        (downstream as FlowCollector<Any?>).emit(detailsState)
    }

    /**
     * Sends a RefreshCheckIn action to the AlertMe view model held in downstream whenever the
     * incoming state is not yet updated. Nothing is emitted to a flow here, and updated states are
     * ignored.
     */
    private suspend fun refreshCheckIn(value: Any?) {
        if (!(value as AlertMeState).isUpdated) {
            // source must be a Loaded wrapper whose value is a CurrentCheckIn; anything else fails
            // one of the two casts.
            val refresh = RefreshCheckIn((source as Loaded<*>).value as CurrentCheckIn)
            (downstream as AlertMeViewModel).onAction(refresh)
        }
    }

    /**
     * Builds the reminder period state for the selected reminder type. The three branches differ
     * only in their two label resources, and the options always come from
     * ReminderViewModel.buildOptions.
     */
    private suspend fun emitReminderPeriod(value: Any?) {
        val state = value as ReminderSelectionState
        val viewModel = source as ReminderViewModel
        // Branches on the ordinal, so reordering the type's constants changes which labels a type
        // receives. Any ordinal above 2 throws NoWhenBranchMatchedException.
        val periodState = when (state.type.ordinal) {
            0 -> ReminderPeriodState(
                ResText(2131951960),
                ResText(2131951955),
                ReminderViewModel.buildOptions(viewModel, state),
            )

            1 -> ReminderPeriodState(
                ResText(2131951960),
                ResText(2131951956),
                ReminderViewModel.buildOptions(viewModel, state),
            )

            2 -> ReminderPeriodState(
                ResText(2131951959),
                ResText(2131951961),
                ReminderViewModel.buildOptions(viewModel, state),
            )

            else -> throw NoWhenBranchMatchedException()
        }
        (downstream as FlowCollector<ReminderPeriodState>).emit(periodState)
    }

    /**
     * Builds the salon details screen state from one SalonDetailsState and the formatters and
     * resources on the transformer held in source. The state covers the address line, header,
     * hours rows, status text and colour, op mods notice and check-in button.
     */
    private suspend fun emitSalonDetails(value: Any?) {
        val state = value as SalonDetailsState
        val transformer = source as HomeTypeSwitch
        val checkIn = state.checkIn
        // Null when there is no check-in, in which case isCheckedInHere compares null with the
        // salon's number.
        val checkedInSalonNumber = checkIn?.salon?.salonNumber
        val salon = state.salon
        val isCheckedInHere = checkedInSalonNumber == salon.salonNumber
        val urgentBanners = state.urgentBanners
        // This urgent banner switches several outputs below, such as status colour, status text
        // and wait text, to their degraded forms.
        val waitTimesUnavailable = urgentBanners.any { it.type == UrgentBannerType.WAIT_TIMES_UNAVAILABLE }
        val salonFormatter = transformer.salonFormatter
        val isUnavailable = SalonFormatter.isUnavailable(salon, waitTimesUnavailable)
        val address = SalonFormatter.formatAddress(salon.primaryAddress, false)
        // The placeholder shows until the content is ready and details are visible. While it
        // shows, the address line is a fixed resource instead of the real address.
        val showPlaceholder = !(state.isContentReady && state.showDetails)
        val proximity = salon.proximity
        // The placeholder wins first. After that, address plus proximity uses a two-argument
        // resource, address alone uses a one-argument one, and no address gives null.
        val addressText = if (showPlaceholder) {
            ResText(2131952383)
        } else if (address != null) {
            if (proximity != null) {
                AppUtils.createArgsValue(2131952369, address, proximity)
            } else {
                AppUtils.createArgsValue(2131952368, address)
            }
        } else {
            null
        }
        val header = transformer.headerTransformer.transform(salon, waitTimesUnavailable, checkIn)
        val hoursResult = state.hours
        // Rows come only from a loaded hours result; a loading or failed result gives an empty
        // list.
        val hoursRows = ((hoursResult.valueOrNull() as SalonHoursResult?)?.days ?: emptyList()).map { day ->
            val hours = when (val dayHours = day.hours) {
                // Closed days get a fixed resource string. Open days read "start – end" with an en
                // dash, and each end is formatted separately: a time exactly on the hour uses the
                // hour formatter, any other minute uses the time formatter. So 9:00 to 17:30 uses
                // the hour form for the start and the time form for the end.
                OpenHoursNone -> transformer.resources.getString(2131952362)
                is OpenHours -> {
                    val opensAt = dayHours.opensAt
                    val start = if (opensAt.minute == 0) {
                        transformer.hourFormatter.format(opensAt)
                    } else {
                        transformer.timeFormatter.format(opensAt)
                    }
                    val closesAt = dayHours.closesAt
                    val end = if (closesAt.minute == 0) {
                        transformer.hourFormatter.format(closesAt)
                    } else {
                        transformer.timeFormatter.format(closesAt)
                    }
                    "$start \u2013 $end"
                }
            }
            val note = day.note
            // Any non-null note gets a label: the literal note Holiday gets one resource and every
            // other note a second one. The holiday name is kept only for Holiday notes.
            val noteText = if (note == null) {
                null
            } else if (note == "Holiday") {
                ResText(2131952397)
            } else {
                ResText(2131952400)
            }
            val holidayName = if (note == "Holiday") day.holidayName else null
            SalonHoursRow(day.weekday, hours, noteText, holidayName)
        }
        // When the formatter gives no summary, this falls back to the first day's hours string,
        // and to null when there are no rows either.
        val hoursSummary = salonFormatter.hoursSummary(salon, waitTimesUnavailable)
            ?: hoursRows.firstOrNull()?.let { AppUtils.toTextValue(it.hours) }
        val salonName = salon.salonName
        // Favorited, favoriting and just-added wrap the name in a formatted resource; every other
        // favorite state uses the bare name.
        val title = when (state.favoriteState) {
            SalonStatusKind.FAVORITED,
            SalonStatusKind.FAVORITING,
            SalonStatusKind.JUST_ADDED,
            -> AppUtils.createArgsValue(2131952395, salonName)

            else -> AppUtils.toTextValue(salonName)
        }
        val loadedDays = (hoursResult.valueOrNull() as SalonHoursResult?)?.days
        // The last argument tells statusText whether any hours days were loaded.
        val statusText = SalonFormatter.statusText(salon, waitTimesUnavailable, !loadedDays.isNullOrEmpty())
        val statusAndWaitTime = salon.statusAndWaitTime
        // Picks a colour resource. An unavailable salon gets the same colour as closing soon.
        // Missing wait times, a null status or a hidden status give a neutral colour. Otherwise
        // the status decides: closed all day shares the coming-soon colour, while closed for now
        // has its own.
        val statusColor = if (!isUnavailable) {
            if (!waitTimesUnavailable && statusAndWaitTime != null && !SalonFormatter.isStatusHidden(salon)) {
                when (val status = statusAndWaitTime.status) {
                    // The when over the status has no else, so it must name every status type for
                    // the value to be assigned.
                    SalonStatusAvailable, is SalonStatus.Open -> 2131035100
                    SalonStatusOffline -> 2131035129
                    is SalonStatusClosed -> if (!status.closedAllDay) 2131035131 else 2131035128
                    SalonStatusComingSoon -> 2131035128
                    SalonStatusClosingSoon -> 2131035130
                }
            } else {
                2131034315
            }
        } else {
            2131035130
        }
        // True when the check-in status is arrived or haircut, whichever salon the check-in
        // belongs to.
        val isInSalon = listOf(CheckInStatus.ARRIVED, CheckInStatus.HAIRCUT).contains(checkIn?.status)
        val showHours = state.showDetails &&
            !(hoursResult.valueOrNull() as SalonHoursResult?)?.days.isNullOrEmpty()
        // With no hours summary the open time is always hidden. With a summary it is hidden only
        // when the status equals SalonStatusClosed(true), compared with ==.
        val isOpenTimeHidden = if (hoursSummary != null) {
            salon.statusAndWaitTime?.status == SalonStatusClosed(true)
        } else {
            true
        }
        // Hours replace the status text only when wait times are out or there is no status text, a
        // summary exists and the salon is available.
        val showStatusText = (waitTimesUnavailable || statusText == null) && hoursSummary != null && !isUnavailable
        // Receives null for the op mods result while it has not loaded, together with the
        // transformer's op mods config.
        val opModsNotice = com.bumptech.glide.c_2.Y(state.opMods.valueOrNull() as OpModsResult?, transformer.opModsConfig)
        val phoneNumber = salon.phoneNumber
        val callDescription = salon.phoneNumber?.let { AppUtils.createArgsValue(2131952377, it) }
        val salonProximity = salon.proximity
        val displayName = salon.salonName
        val checkInStatusUnavailable =
            urgentBanners.any { it.type == UrgentBannerType.CHECK_IN_STATUS_UNAVAILABLE }
        // The wait text depends on both urgent banners and on whether the user is checked in here.
        // It feeds the blocking check and the button label below.
        val waitText = SalonFormatter.waitTimeText(salon, waitTimesUnavailable, checkInStatusUnavailable, isCheckedInHere)
        val isCheckInBlocked = SalonFormatter.isCheckInBlocked(
            salon.statusAndWaitTime?.status,
            waitText,
            isCheckedInHere,
        )
        val isConnected = state.network == NetworkConnection.CONNECTED
        // An unavailable salon disables the button without the checked-in flag. An unblocked
        // check-in with wait text and a connection enables it, with a different label when already
        // checked in here and the wait text formatted into the second resource. Every other case
        // disables it and passes whether the user is checked in here.
        val checkInButton = if (isUnavailable) {
            CheckInButtonDisabled(false)
        } else if (!isCheckInBlocked && waitText != null && isConnected) {
            CheckInButtonEnabled(
                if (isCheckedInHere) ResText(2131951990) else ResText(2131951944),
                AppUtils.createArgsValue(2131952412, waitText),
            )
        } else {
            CheckInButtonDisabled(isCheckedInHere)
        }
        // Positional arguments, so their order must match SalonDetailsPresentationState's
        // constructor.
        val presentationState = SalonDetailsPresentationState(
            address,
            addressText,
            header,
            isInSalon,
            showPlaceholder,
            showHours,
            state.favoriteState,
            isOpenTimeHidden,
            showStatusText,
            opModsNotice,
            isCheckedInHere,
            isUnavailable,
            waitTimesUnavailable,
            hoursSummary,
            phoneNumber,
            callDescription,
            salonProximity,
            hoursRows,
            displayName,
            title,
            statusText,
            statusColor,
            state.isRefreshing,
            checkInButton,
        )
        (downstream as FlowCollector<SalonDetailsPresentationState>).emit(presentationState)
    }

    /**
     * Maps the entry form's internal state to TaldaviaEntryFormState and emits it. The field data
     * objects pass through as they are, with an overall validity flag and a fixed resource label
     * added.
     */
    private suspend fun emitTaldaviaForm(value: Any?) {
        val state = value as TaldaviaInternalState
        val email = state.emailData
        val firstName = state.firstNameData
        val isTermsAccepted = state.hasAgreedToRules
        // All contact fields must be valid and the rules accepted. The e-mail opt-in and the
        // submitting flag do not affect validity.
        val isFormValid = firstName.isValid && state.lastNameData.isValid && state.phoneNumberData.isValid &&
            email.isValid && isTermsAccepted
        val entryFormState = TaldaviaEntryFormState(
            email,
            firstName,
            isTermsAccepted,
            state.hasOptedInToEmails,
            state.isSubmitting,
            isFormValid,
            state.lastNameData,
            state.phoneNumberData,
            ResText(2131952590),
        )
        (downstream as FlowCollector<TaldaviaEntryFormState>).emit(entryFormState)
    }

    /**
     * Builds the wait list screen: a title formatted with the last-updated time, and one row per
     * entry.
     */
    private suspend fun emitWaitList(value: Any?) {
        val state = value as WaitListInternalState
        val title = AppUtils.createArgsValue(2131952709, TimeFormatting.format(state.lastUpdated))
        // Rows keep the order of state.waitList, and each row's position comes from its entry, not
        // from the list index. The current user's entry becomes a distinct row type, and both row
        // types flag guests whose status is arrived.
        val rows = state.waitList.map { entry ->
            if (entry.isCurrentUser) {
                val label = ScreenTransformer.waitTimeLabel(entry)
                CurrentUserRow(entry.position, entry.name, label, entry.status == GuestStatus.ARRIVED)
            } else {
                val label = ScreenTransformer.waitTimeLabel(entry)
                OtherCustomerRow(entry.position, entry.name, label, entry.status == GuestStatus.ARRIVED)
            }
        }
        (downstream as FlowCollector<WaitListPresentationState>).emit(WaitListPresentationState(title, rows))
    }

    override suspend fun emit(value: Any?) {
        // Every kind outside 0 to 18, negative ones included, falls through to the throttle branch
        // at the end.
        when (kind) {
            // First-match capture. When the predicate accepts a value, it is stored in the holder
            // and the flow is aborted, so at most one value is ever stored. Rejected values are
            // dropped and collection continues.
            0 -> {
                val predicate = downstream as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (source as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this collector as its owner, so the code catching it
                    // can tell this abort apart from one raised by another collector.
                    throw AbortFlowException(this)
                }
            }

            // onEach behaviour. The side effect runs to completion before the value is forwarded,
            // so downstream never receives a value whose action is still running. If the action
            // throws, the value is not forwarded.
            1 -> {
                val onEach = source as suspend (Any?) -> Unit
                onEach(value)
                val target = downstream as FlowCollector<Any?>
                target.emit(value)
            }

            // Subscription counts may arrive as any Number and are narrowed to Int;
            // startIfSubscribed ignores non-positive counts.
            2 -> startIfSubscribed((value as Number).toInt())

            // Emits the variant only when the flag is on and the current locale's country equals
            // Locale.US's country. A disabled flag or any other country emits null, so downstream
            // receives an explicit absence.
            3 -> {
                val isEnabled = value as Boolean
                // The && short-circuits, so the locale provider is only consulted when the flag is
                // true.
                val state = if (isEnabled &&
                    (source as ReceiverLocaleProvider).current().country == Locale.US.country
                ) {
                    TaldaviaVariant.MARCH_MADNESS_2024
                } else {
                    null
                }
                (downstream as FlowCollector<TaldaviaVariant?>).emit(state)
            }

            // On true, dismisses the modal through the callback in source, but only when the
            // helper's current state is GESTURE. False values and every other state do nothing.
            4 -> {
                val modalEvent = value as Boolean
                if (modalEvent && (downstream as SettingsHelper).state.value == ModalSourceState.GESTURE) {
                    val emitter = source as (ModalEvent) -> Unit
                    emitter.invoke(ModalEvent.DISMISS)
                }
            }

            5 -> {
                val event = value as PermissionStatus
                val buffer = downstream as EventBuffer
                // While the buffer is open, a status equal to the one held in source ends the call
                // here. A different status, or any status once the buffer is closed, continues to
                // the listener check.
                if (!buffer.closed && event == source as PermissionStatus) {
                    return
                }

                val items = (buffer.listeners as CopyOnWriteArrayList<*>).iterator()
                if (items.hasNext()) {
                    // No listener type can be notified here; a registered entry fails.
                    items.next()
                    throw ClassCastException()
                }
                // Reached only when the listener list is empty, and it leaves the buffer closed
                // for all later values.
                buffer.closed = true
            }

            // Reads the stored name, which is null when the key is absent, and emits a
            // ProfileState for every preferences value received.
            6 -> {
                val preferences = value as Preferences
                val name = preferences[ProfileKeys.NAME] as String?
                (downstream as FlowCollector<ProfileState>).emit(ProfileState(name))
            }

            // Builds the whole salon search screen from a snapshot of the current and previous
            // internal state. The screen covers the results list and map, location banner, filter
            // bar, pending sheet, search field and type-ahead rows.
            7 -> {
                val snapshot = value as InternalStateSnapshot
                val currentState = snapshot.current
                val searchTransformer = (source as SalonSearchViewModel).searchTransformer
                val results = currentState.results
                val previousState = snapshot.previous
                // A filter-only change means the same salons result as before but a different
                // filter. Such a change disables the filter chips and is passed to every SalonCard
                // as a false last argument.
                val isSameResult = results.salons == previousState?.results?.salons
                val isFilterChange = isSameResult && results.filter != previousState?.results?.filter
                // A LocationSet target animates to its locations, with both flags true only when
                // no salon is focused. Null and NoAnimationTarget both give no animation.
                val animationTarget = when (val searchStub = currentState.animationTarget) {
                    null -> null
                    NoAnimationTarget -> null
                    is LocationSet -> SearchAnimationTarget(
                        !searchStub.hasFocusedSalon,
                        searchStub.locations,
                        !searchStub.hasFocusedSalon,
                    )
                }

                val urgentBanners = currentState.urgentBanners
                val waitTimesUnavailable =
                    urgentBanners.any { it.type == UrgentBannerType.WAIT_TIMES_UNAVAILABLE }
                val checkInStatusUnavailable =
                    urgentBanners.any { it.type == UrgentBannerType.CHECK_IN_STATUS_UNAVAILABLE }
                val network = currentState.network
                val isNetworkAvailable = network == NetworkConnection.CONNECTED
                val isLoading = SearchStates.isLoading(currentState)
                val salonsResult = results.salons
                val isDisconnected = network == NetworkConnection.DISCONNECTED
                // && binds before ||, so this reads as a DataResult with null data, or
                // disconnected. Either case swaps the list for a loading state and empties the
                // map's markers.
                val hadLoadError = salonsResult is DataResult<*> && salonsResult.data == null || isDisconnected
                val locationAvailability = currentState.locationAvailability
                val listAndMap = if (hadLoadError) {
                    val showLoading = !isLoading
                    ResultsAndMap(
                        ResultsLoading(showLoading),
                        MapState(
                            animationTarget,
                            locationAvailability == LocationAvailability.Granted,
                            emptyList(),
                            currentState.location.latLong?.let { LocationMapping.toLatLng(it) },
                            showLoading,
                            !isNetworkAvailable || isLoading,
                            currentState.isMapInteractive,
                        ),
                    )
                } else {
                    // Each loaded salon becomes one list row and one map marker, and both carry
                    // the salon's index in the loaded list.
                    val salons = salonsResult.valueOrNull() as List<SalonWithFavorite>?
                    val entries = salons?.mapIndexed { index, item ->
                        val focusedSalonNumber = currentState.focusedSalon.salonNumber
                        val salonNumber = item.salon.salonNumber
                        val checkIn = currentState.checkIn
                        val checkedInSalonNumber = checkIn?.salon?.salonNumber
                        val isCheckedInHere = checkedInSalonNumber == salonNumber
                        // Needs a check-in at some other salon, so with no check-in this is false.
                        val isCheckedInElsewhere = checkedInSalonNumber != null && checkedInSalonNumber != salonNumber
                        val salon = item.salon
                        val statusText = SalonFormatter.statusText(salon, waitTimesUnavailable, false)
                        val formatter = searchTransformer.salonFormatter
                        val waitText = SalonFormatter.waitTimeText(
                            salon,
                            waitTimesUnavailable,
                            checkInStatusUnavailable,
                            isCheckedInHere,
                        )
                        val hoursSummary = formatter.hoursSummary(salon, waitTimesUnavailable)
                        val checkInStatus = checkIn?.status
                        // Only an Open status can report that check-in is closed; every other
                        // status counts as not closed.
                        val isCheckInClosed =
                            (salon.statusAndWaitTime?.status as? SalonStatus.Open)?.isCheckInClosed() == true
                        val currentStatus = salon.statusAndWaitTime?.status
                        val openStatus = salon.statusAndWaitTime?.status
                        val isListFull =
                            openStatus is SalonStatus.Open && openStatus.condition == WaitListCondition.LIST_FULL
                        val isInSalon = checkInStatus == CheckInStatus.ARRIVED || checkInStatus == CheckInStatus.HAIRCUT
                        // Order matters. Being checked in here wins over any status. A closed
                        // check-in or a missing status gives the unknown state. Checked in
                        // elsewhere is tested after closing soon, offline, closed and coming soon
                        // but before available and open, so those four statuses still show when
                        // the user is checked in elsewhere.
                        val rowStatus = if (isCheckedInHere && isInSalon) {
                            SalonRowInSalon
                        } else if (isCheckedInHere) {
                            SalonRowCheckedIn
                        } else if (!isCheckInClosed && currentStatus != null) {
                            when {
                                currentStatus is SalonStatusClosingSoon -> SalonRowClosingSoon
                                currentStatus is SalonStatusOffline -> SalonRowOffline
                                currentStatus is SalonStatusClosed ->
                                    if (currentStatus.closedAllDay) SalonRowClosedAllDay else SalonRowOpensLater

                                currentStatus is SalonStatusComingSoon -> SalonRowComingSoon
                                isCheckedInElsewhere -> SalonRowCheckedInElsewhere
                                currentStatus is SalonStatusAvailable -> SalonRowAvailable
                                // Open splits into list full, exceeds closing, or plain open
                                // carrying the salon.
                                currentStatus is SalonStatus.Open -> if (isListFull) {
                                    SalonRowListFull
                                } else if (currentStatus.condition == WaitListCondition.EXCEEDS_CLOSED) {
                                    SalonRowExceedsClosing
                                } else {
                                    SalonRowOpen(salon)
                                }

                                else -> SalonRowOpen(salon)
                            }
                        } else {
                            SalonRowStatusUnknown
                        }
                        val isCheckInAllowed = !SalonFormatter.isCheckInBlocked(
                            salon.statusAndWaitTime?.status,
                            waitText,
                            isCheckedInHere,
                        )
                        val waitLabel = waitText?.let { AppUtils.createArgsValue(2131952412, it) }
                        val addressText = SalonFormatter.formatAddress(salon.primaryAddress, true)
                            ?.let { AppUtils.toTextValue(it) }
                        val proximityText = salon.proximity?.let { AppUtils.toTextValue(it) }
                        val description = formatter.contentDescription(
                            addressText,
                            waitText,
                            hoursSummary,
                            item.isFavorite,
                            proximityText,
                            item.salon,
                            statusText,
                        )
                        val cardHeader = SalonCardHeader(
                            AppUtils.toTextValue(salon.salonName),
                            description,
                            item.isFavorite,
                        )
                        val distanceText = formatter.formatDistance(salon.distance)
                        val statusIndicator = SalonFormatter.statusIndicator(salon, waitTimesUnavailable)
                        // Reads as (wait times available and status text present) or no hours
                        // summary. For example, wait times available with a status text hides the
                        // hours, while wait times out with a summary shows them.
                        val hideHours = !waitTimesUnavailable && statusText != null || hoursSummary == null
                        val cardDetails = SalonCardDetails(
                            addressText,
                            distanceText,
                            hoursSummary,
                            statusText,
                            statusIndicator,
                            hideHours,
                        )
                        val cardAction = SalonCardAction(waitLabel, isCheckInAllowed)
                        val card = SalonCard(isCheckedInHere, cardHeader, cardDetails, cardAction, !isFilterChange)
                        val row = SalonRowState(
                            focusedSalonNumber == salon.salonNumber,
                            if (item.isFavorite) SalonStatusKind.FAVORITED else SalonStatusKind.NOT_FAVORITED,
                            index,
                            salon,
                            rowStatus,
                            card,
                            AppUtils.toTextValue(salon.salonName),
                        )
                        val openTimeText = salon.todayOpenTime
                            ?.let { formatter.formatTime(it) }
                            ?.let { AppUtils.toTextValue(it) }
                        val waitTextValue = waitText?.let { AppUtils.toTextValue(it) }
                        val markerInfo = MapMarkerInfo(
                            focusedSalonNumber == salon.salonNumber,
                            salon.latitude,
                            salon.longitude,
                            index,
                            item.salon,
                        )
                        // The checked-in salon always gets the current marker carrying its status.
                        // Otherwise the status picks the marker: closed for now with a known open
                        // time shows opens later, while closed all day, closed with no time, and
                        // coming soon all show the closed marker.
                        val marker = if (isCheckedInHere) {
                            CurrentSalonMarker(markerInfo, waitTextValue, salon.statusAndWaitTime?.status)
                        } else {
                            when (val markerStatus = salon.statusAndWaitTime?.status) {
                                null -> UnknownStatusMarker(markerInfo)
                                is SalonStatusClosed ->
                                    if (!markerStatus.closedAllDay && openTimeText != null) {
                                        OpensLaterMarker(markerInfo, openTimeText)
                                    } else {
                                        ClosedMarker(markerInfo)
                                    }

                                SalonStatusComingSoon -> ClosedMarker(markerInfo)
                                SalonStatusOffline -> OfflineMarker(markerInfo)
                                SalonStatusClosingSoon -> ClosingSoonMarker(markerInfo)
                                SalonStatusAvailable -> AvailableMarker(markerInfo)
                                is SalonStatus.Open ->
                                    OpenMarker(markerInfo, markerStatus.isCheckInClosed(), waitTextValue)
                            }
                        }
                        SalonListEntry(row, marker)
                    }
                    // The refreshing state is used when com.bumptech.glide.d_2.T accepts the
                    // salons result. Otherwise, no entries give the no-results state, carrying the
                    // filter when one is set, and any entries give the rows.
                    val rows = if (com.bumptech.glide.d_2.T(salonsResult)) {
                        ResultsRefreshing(currentState.isRefreshing, currentState.searchTerm is CustomSearch)
                    } else if (entries.isNullOrEmpty()) {
                        val isCustomSearch = currentState.searchTerm is CustomSearch
                        val filter = results.filter
                        if (filter != null) {
                            NoFilteredResults(isCustomSearch, filter)
                        } else {
                            NoResults(isCustomSearch)
                        }
                    } else {
                        SalonRows(entries.map { it.row })
                    }
                    // Markers come from the entries whatever rows state was chosen above, so the
                    // map can show markers while the list shows refreshing.
                    val markers = entries?.map { it.marker } ?: emptyList()
                    ResultsAndMap(
                        rows,
                        MapState(
                            animationTarget,
                            locationAvailability == LocationAvailability.Granted,
                            markers,
                            currentState.location.latLong?.let { LocationMapping.toLatLng(it) },
                            true,
                            !isNetworkAvailable,
                            currentState.isMapInteractive,
                        ),
                    )
                }

                // The focused salon's index in the loaded list. It is null when salons are not
                // loaded or the focused salon is absent, since indexOfFirst returns -1 for a miss.
                val loadedSalons = salonsResult.valueOrNull() as List<SalonWithFavorite>?
                val focusedIndex = loadedSalons
                    ?.indexOfFirst { it.salon.salonNumber == currentState.focusedSalon.salonNumber }
                    ?.takeIf { it >= 0 }

                // A banner appears only when the state asks for one. When d_2.T accepts the
                // result, the banner reflects which kind of search is loading. Otherwise only a
                // location search gets a banner, chosen by location availability. Granted access
                // with the location still loading or unavailable gives no banner.
                val searchBanner = if (currentState.showLocationBanner) {
                    if (com.bumptech.glide.d_2.T(salonsResult)) {
                        when (val term = currentState.searchTerm) {
                            is LocationSearch -> LocationSearchLoading(currentState.isRefreshing)
                            is TermSearch -> TermSearchLoading(term.query, currentState.isRefreshing)
                            is CustomSearch -> CustomSearchLoading(term.query, currentState.isRefreshing)
                        }
                    } else if (currentState.searchTerm is LocationSearch) {
                        if (locationAvailability == LocationAvailability.Granted) {
                            when (currentState.location) {
                                is LocationLoading, is LocationUnavailable -> null
                                is KnownLocation -> LocationKnownBanner(currentState.isPreciseLocation)
                            }
                        } else if (locationAvailability == LocationAvailability.PermissionsMissingOrDenied) {
                            PermissionMissingBanner
                        } else if (locationAvailability == LocationAvailability.ServicesMissing) {
                            ServicesMissingBanner
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

                val filtersEnabled = !isFilterChange && !SearchStates.isLoading(currentState)
                val filter = results.filter
                // Filters are disabled under the same error condition as the list, and hidden when
                // no filter is set and no salons are loaded. Otherwise all three chips are shown,
                // with the one matching the active filter marked.
                val filterBar = if (salonsResult is DataResult<*> && salonsResult.data == null ||
                    currentState.network == NetworkConnection.DISCONNECTED
                ) {
                    FiltersDisabled(filtersEnabled)
                } else if (filter == null && (salonsResult.valueOrNull() as Collection<*>?).isNullOrEmpty()) {
                    FiltersHidden
                } else {
                    FiltersShown(
                        setOf(
                            FavoriteFilter(SalonFilterType.FAVORITE == filter),
                            RecentlyVisitedFilter(SalonFilterType.RECENTLY_VISITED == filter),
                            OpenNowFilter(SalonFilterType.OPEN_NOW == filter),
                        ),
                        filtersEnabled,
                    )
                }

                val typeAhead = currentState.typeAhead
                val query = typeAhead.query
                // Only the first pending sheet is shown. Mapping by ordinal ties this to the order
                // of the sheet type's constants, and any ordinal above 5 throws.
                val sheet = when (currentState.pendingSheets.firstOrNull()?.ordinal) {
                    null -> null
                    0 -> IntroSheet
                    1 -> LocationPermissionSheet
                    2 -> LocationServicesSheet
                    3 -> NotificationPermissionSheet
                    4 -> AppUpdateSheet
                    5 -> FeedbackSheet
                    else -> throw NoWhenBranchMatchedException()
                }

                val isSearching = SearchStates.isLoading(currentState)
                // The when names every search term type without an else. The two location-style
                // terms fall back to fixed resources when they carry no label.
                val searchField = when (val term = currentState.searchTerm) {
                    is MyLocationTerm -> SearchFieldText(
                        term.label?.let { AppUtils.toTextValue(it) } ?: ResText(2131952501),
                        isSearching,
                    )

                    is EmptyTerm -> SearchFieldEmpty(isSearching)
                    is MapAreaTerm -> SearchFieldText(
                        term.label?.let { AppUtils.toTextValue(it) } ?: ResText(2131952504),
                        isSearching,
                    )

                    is CitySearchTerm -> SearchFieldText(AppUtils.toTextValue(term.displayName), isSearching)
                    is TypedSearchTerm -> SearchFieldTyped(AppUtils.toTextValue(term.text), isSearching)
                    is ClearedTerm -> SearchFieldEmpty(isSearching)
                }

                val currentLatLong = currentState.location.latLong
                val typedQuery = typeAhead.query
                // The typed text is offered as a row once it has three characters.
                val queryRow = if (typedQuery.length < 3) null else QueryRow(AppUtils.toTextValue(typedQuery))
                val typeAheadResults = typeAhead.results
                // The no-suggestions row appears only when no suggestions are loaded and the query
                // is under three characters. Query ab with an empty result shows it, while query
                // abc shows the query row instead.
                val noSuggestionsRow = if (
                    !(typeAheadResults.valueOrNull() as TypeAheadResult?)?.suggestions.isNullOrEmpty() ||
                    queryRow != null
                ) {
                    null
                } else {
                    NoSuggestionsRow
                }
                // Suggestions are sorted nearest first by straight-line distance in metres from
                // the current location, using Location.distanceTo. With no known location every
                // distance is Double.MAX_VALUE, and the stable sort keeps the original order.
                val suggestionRows = (typeAheadResults.valueOrNull() as TypeAheadResult?)?.let { typeAheadResult ->
                    typeAheadResult.suggestions
                        .map { suggestion ->
                            val distance = if (currentLatLong != null) {
                                val from = Location("")
                                from.latitude = currentLatLong.latitude
                                from.longitude = currentLatLong.longitude
                                val to = Location("")
                                to.latitude = suggestion.latitude
                                to.longitude = suggestion.longitude
                                from.distanceTo(to).toDouble()
                            } else {
                                Double.MAX_VALUE
                            }
                            SuggestionWithDistance(suggestion, distance)
                        }
                        .sortedWith(compareBy { it.distance })
                        .map<SuggestionWithDistance, TypeAheadRow> { ranked ->
                            val suggestion = ranked.suggestion
                            val subtitle = suggestion.subtitle
                            // Without a subtitle, the region is the second line. With one, name
                            // and region are joined as "name, region" and the subtitle becomes the
                            // second line.
                            if (subtitle == null) {
                                PlaceSuggestionRow(
                                    AppUtils.toTextValue(suggestion.name),
                                    LatLong(suggestion.latitude, suggestion.longitude),
                                    AppUtils.toTextValue(suggestion.region),
                                )
                            } else {
                                DetailedSuggestionRow(
                                    AppUtils.toTextValue(suggestion.name + ", " + suggestion.region),
                                    LatLong(suggestion.latitude, suggestion.longitude),
                                    AppUtils.toTextValue(subtitle),
                                )
                            }
                        }
                } ?: emptyList()
                // The no-suggestions row comes first, then the sorted suggestions, then the query
                // row last.
                val typeAheadRows =
                    (if (noSuggestionsRow != null) listOf<TypeAheadRow>(noSuggestionsRow) else emptyList()) +
                        suggestionRows +
                        (if (queryRow != null) listOf(queryRow) else emptyList())

                // Positional arguments, so their order must match SalonSearchPresentation's
                // constructor.
                val presentation = SalonSearchPresentation(
                    searchBanner,
                    filterBar,
                    focusedIndex,
                    currentState.network,
                    query,
                    listAndMap.rows,
                    sheet,
                    searchField,
                    listAndMap.map,
                    results.sortOrder,
                    waitTimesUnavailable,
                    TypeAheadPresentation(typeAheadRows),
                )
                (downstream as FlowCollector<SalonSearchPresentation>).emit(presentation)
            }

            // Passes each boolean to the factory in source and emits whatever view model it
            // returns.
            8 -> {
                val isCitySearch = value as Boolean
                val factory = source as ViewModelFactoryFunction
                val viewModel = factory.invoke(isCitySearch)
                val target = downstream as FlowCollector<Any?>
                target.emit(viewModel)
            }

            // Builds the settings list: home salon and favorite count, then account, environment
            // and two version entries, each section after the first behind its own header. Every
            // missing value shows the same fallback resource.
            9 -> {
                val state = value as SettingsInternalState
                val transformer = (source as SettingsViewModel).transformer
                val count = state.favoriteCount
                val homeSalonItem = ListItem(
                    ResText(2131952146),
                    state.homeSalon?.let { AppUtils.toTextValue(it.id.toString()) } ?: ResText(2131952151),
                )
                // A count of -1 is treated as unknown and shows the fallback. Any other value,
                // zero included, is shown as a number.
                val countItem = ListItem(
                    ResText(2131952145),
                    count.takeIf { it != -1 }?.let { AppUtils.toTextValue(it.toString()) }
                        ?: ResText(2131952151),
                )
                val accountItem = ListItem(
                    ResText(2131952150),
                    state.accountId?.let { AppUtils.toTextValue(it) } ?: ResText(2131952151),
                )
                val environmentItem = ListItem(
                    ResText(2131952148),
                    transformer.environment.identifier?.let { AppUtils.toTextValue(it) } ?: ResText(2131952151),
                )
                // These two values are fixed strings and do not come from state.
                val versionItems = listOf(
                    ListItem(ResText(2131952144), AppUtils.toTextValue("18.1.3")),
                    ListItem(ResText(2131952149), AppUtils.toTextValue("21.0.0")),
                )
                val entries = listOf<SettingsEntry>(
                    ItemsSection(listOf(homeSalonItem, countItem)),
                    HeaderItem(ResText(2131952142)),
                    ItemsSection(listOf(accountItem)),
                    HeaderItem(ResText(2131952147)),
                    ItemsSection(listOf(environmentItem)),
                    HeaderItem(ResText(2131952143)),
                    ItemsSection(versionItems),
                )
                val target = downstream as FlowCollector<SettingsPresentation>
                target.emit(SettingsPresentation(entries))
            }

            10 -> {
                val checkInState = value as InternalState
                // The when names every CheckInType without an else, so a new type must be mapped
                // here before the code compiles.
                val checkInTypeDisplay = when (checkInState.checkInType) {
                    CheckInType.ONLINE_CHECK_IN -> OnlineCheckInDisplay
                    CheckInType.SELF_CHECK_IN -> SelfCheckInDisplay
                    CheckInType.WALK_IN_CHECK_IN -> WalkInCheckInDisplay
                }
                val presentation = CheckInTypePresentation(
                    checkInState.selection,
                    checkInTypeDisplay,
                )
                val target = downstream as FlowCollector<CheckInTypePresentation>
                target.emit(presentation)
            }

            // Kinds 11 to 18 hand off to the private helpers above, and each helper casts value
            // and source to its own types.
            11 -> emitDetailsState(value)

            12 -> emitEmailFormState(value)

            13 -> emitCheckInDetails(value)

            14 -> refreshCheckIn(value)

            15 -> emitReminderPeriod(value)

            16 -> emitSalonDetails(value)

            17 -> emitTaldaviaForm(value)

            18 -> emitWaitList(value)

            else -> {
                // Drops values that arrive within 500 ms of the last one passed on.
                val now = System.currentTimeMillis()
                val lastEmit = downstream as Ref.LongRef
                // Measured from the last value passed on, not the last one seen. Values at 1000,
                // 1300 and 1600 ms pass, drop and pass, since 1600 is 600 ms after 1000.
                // Wall-clock time is used, so a clock change shifts the window.
                if (now - lastEmit.element >= 500L) {
                    lastEmit.element = now
                    val target = source as FlowCollector<Any?>
                    target.emit(value)
                }
            }
        }
    }

    /** Emits [SharingCommand.START] once, on the first positive subscription count. */
    suspend fun startIfSubscribed(subscriptionCount: Int) {
        // Zero or negative counts leave the flag untouched, so a later positive count can still
        // start sharing.
        if (subscriptionCount <= 0) {
            return
        }
        // The flag lives in a holder shared across calls, so once it is set, later positive counts
        // emit nothing.
        val started = downstream as Ref.BooleanRef
        if (started.element) {
            return
        }
        // Set before emitting, so a call made while the emit is suspended already sees it and
        // returns.
        started.element = true
        (source as FlowCollector<SharingCommand>).emit(SharingCommand.START)
    }
}
