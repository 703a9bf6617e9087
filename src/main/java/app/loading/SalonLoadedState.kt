/*
 * Holds the three line states of a loaded salon button along with two flags. It exposes them
 * through the AppHelpers getters, so code holding an AppHelpers can read them.
 */
package app.loading

import app.helpers.AppHelpers

/**
 * Loaded state of the salon button.
 */
data class SalonLoadedState(
    val isCheckedIn: Boolean,
    val salonNameLineState: SalonNameLineState,
    val salonStatusDetailsState: DistanceInfo,
    val salonWaitTimeState: ServiceBadge,
    val shouldAnimateChanges: Boolean,
) : AppHelpers() {

    override fun getPrimaryStore(): SearchTermBlock = salonNameLineState

    override fun getSecondaryStore(): AppTitle = salonStatusDetailsState

    override fun getTertiaryStore(): AppAction = salonWaitTimeState
    override fun isReady(): Boolean = shouldAnimateChanges
    override fun isActive(): Boolean = isCheckedIn

    /**
     * Prints as Loaded(...), leaving out the class name.
     */
    override fun toString(): String =
        "Loaded(isCheckedIn=$isCheckedIn, salonNameLineState=$salonNameLineState, " +
            "salonStatusDetailsState=$salonStatusDetailsState, salonWaitTimeState=$salonWaitTimeState, " +
            "shouldAnimateChanges=$shouldAnimateChanges)"
}
