package com.lansano.otpublishers.headless.UI.DataModels

import B2.v_2
import com.lansano.otpublishers.headless.UI.UIProperty.c_2

/**
 * Data model of the banner's texts, colours and UI properties.
 */
internal data class BannerData(
    val alertMoreInfoText: String, val alertAllowCookiesText: String?,
    val bannerShowRejectAllButton: Boolean, val bannerRejectAllButtonText: String,
    val bannerSettingButtonDisplayLink: Boolean, val bannerMPButtonColor: String?,
    val bannerMPButtonTextColor: String?, val textColor: String?, val buttonColor: String?,
    val buttonTextColor: String?, val backgroundColor: String?, val bannerLinksTextColor: String?,
    val showBannerAcceptButton: Boolean, val showBannerCookieSetting: Boolean,
    val bannerAdditionalDescPlacement: String, val isIABEnabled: Boolean, val iABType: String?,
    val bannerDPDTitle: String, val bannerDPDDescription: String,
    val otBannerUIProperty: c_2, val otGlobalUIProperty: v_2?
)
