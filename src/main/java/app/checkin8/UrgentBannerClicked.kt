/*
 * Screen event raised when an urgent banner is clicked, carrying that banner.
 */
package app.checkin8

import app.checkin6.UrgentBanner

internal data class UrgentBannerClicked(
    val bannerState: UrgentBanner,
) : ScreenEvent() {
    override fun toString(): String = "UrgentBannerClick(bannerState=$bannerState)"
}
