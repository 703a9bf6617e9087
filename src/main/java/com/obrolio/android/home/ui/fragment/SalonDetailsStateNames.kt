package com.obrolio.android.home.ui.fragment

import app.checkin7.SalonDetailsFragmentArgs
import app.checkin8.SalonDetailsState2
import com.obrolio.android.core.model.analytics.SalonDetailsSource

// SalonDetailsFragment's names for its arguments and for the view state's fields.

internal val SalonDetailsFragmentArgs.salonNumber: String
    get() = salon.salonNumber

/** Where the details were opened from. */
internal val SalonDetailsFragmentArgs.origin: SalonDetailsSource
    get() = source

internal val SalonDetailsState2.isLoading get() = displaySkeleton

internal val SalonDetailsState2.addressContentDescription get() = addressContentDescText

internal val SalonDetailsState2.checkInUnavailableReason get() = checkInUnavailableBinding

internal val SalonDetailsState2.hideCancelCheckIn get() = disableCancelCheckIn

internal val SalonDetailsState2.hasSalonHours get() = !hideSalonHours

internal val SalonDetailsState2.isSalonHoursExpanded get() = showExpandedSalonHours

internal val SalonDetailsState2.salonInfo get() = opModsButtonState

/** A salon that is not open yet has no check-in, favourite or hours. */
internal val SalonDetailsState2.isSalonUnavailable get() = isComingSoon

internal val SalonDetailsState2.isCheckInButtonHidden get() = checkInUnavailableBinding != null

internal val SalonDetailsState2.waitTime get() = waitTimeState

internal val SalonDetailsState2.openCloseTime get() = openCloseTimeText

internal val SalonDetailsState2.hideOpeningTimes get() = openCloseTimeText == null

internal val SalonDetailsState2.phoneNumberContentDescription get() = phoneNumberContentDescText

internal val SalonDetailsState2.salonNameContentDescription get() = salonNameContentDesc
