/*
 * Immutable UI state for a salon details screen, holding display strings, accessibility texts,
 * visibility flags and nested favorite, op-mods button and wait-time states. Being a data class,
 * it gets copy() for deriving changed states and equality over every field, and callers can start
 * from the shared EMPTY value.
 */
package app.checkin8

import app.home.model2.TextPair
import app.parcel.HiddenState
import app.parcel.ParcelState
import app.signup.feature.FavoriteState
import app.text.ResArgsText
import com.obrolio.android.core.ui.util.Text
import app.util2.UiUtils
import app.waittime.WaitTimeState
import com.obrolio.android.core.ui.util.ResText

/**
 * salonHours is star-projected, so readers must cast its items; EMPTY supplies an empty list.
 */
data class SalonDetailsState2(
    val address: String?,
    val addressContentDescText: Text?,
    val checkInUnavailableBinding: TextPair?,
    val disableCancelCheckIn: Boolean,
    val displaySkeleton: Boolean,
    val enableExpandedSalonHours: Boolean,
    val favoriteState: FavoriteState,
    val hideSalonHours: Boolean,
    val hideSalonStatus: Boolean,
    val opModsButtonState: ParcelState,
    val isCheckedIn: Boolean,
    val isComingSoon: Boolean,
    val isWaitTimeUnavailable: Boolean,
    val openCloseTimeText: Text?,
    val phoneNumber: String?,
    val phoneNumberContentDescText: ResArgsText?,
    val proximity: String?,
    val salonHours: List<*>,
    val salonName: String,
    val salonNameContentDesc: Text,
    val salonStatus: ResText?,
    val salonStatusColor: Int,
    val showExpandedSalonHours: Boolean,
    val waitTimeState: WaitTimeState,
) {
    /**
     * Hand-written toString listing every field in declaration order under the label
     * SalonDetailsState, so log lines show that name rather than SalonDetailsState2; a new field
     * must be added here by hand or it won't appear.
     */
    override fun toString(): String =
        "SalonDetailsState(address=$address, addressContentDescText=$addressContentDescText, " +
            "checkInUnavailableBinding=$checkInUnavailableBinding, disableCancelCheckIn=$disableCancelCheckIn, " +
            "displaySkeleton=$displaySkeleton, enableExpandedSalonHours=$enableExpandedSalonHours, " +
            "favoriteState=$favoriteState, hideSalonHours=$hideSalonHours, hideSalonStatus=$hideSalonStatus, " +
            "opModsButtonState=$opModsButtonState, isCheckedIn=$isCheckedIn, isComingSoon=$isComingSoon, " +
            "isWaitTimeUnavailable=$isWaitTimeUnavailable, openCloseTimeText=$openCloseTimeText, " +
            "phoneNumber=$phoneNumber, phoneNumberContentDescText=$phoneNumberContentDescText, " +
            "proximity=$proximity, salonHours=$salonHours, salonName=$salonName, " +
            "salonNameContentDesc=$salonNameContentDesc, salonStatus=$salonStatus, " +
            "salonStatusColor=$salonStatusColor, showExpandedSalonHours=$showExpandedSalonHours, " +
            "waitTimeState=$waitTimeState)"

    companion object {
        /**
         * Placeholder built with positional arguments, so values must follow constructor order:
         * only displaySkeleton, the fifth argument, is true, favorites start NOT_FAVORITED, the
         * op-mods button is HiddenState, name and time texts are empty, and wait time uses
         * DefaultWaitTimeState(false). Adding a field means inserting its value at the matching
         * position.
         */
        val EMPTY = SalonDetailsState2(
            null, 
            null, 
            null, 
            false, 
            true, 
            false, 
            FavoriteState.NOT_FAVORITED, 
            false, 
            false, 
            HiddenState, 
            false, 
            false, 
            false, 
            UiUtils.stringText(""), 
            null, 
            null, 
            null, 
            emptyList<Any>(), 
            "", 
            UiUtils.stringText(""), 
            ResText(2131952408), 
            2131035100, 
            false, 
            DefaultWaitTimeState(false)
        )
    }
}
