package com.lansano.otpublishers.headless.UI.DataModels

import A2.b_2
import com.lansano.otpublishers.headless.UI.UIProperty.a_2
import com.lansano.otpublishers.headless.UI.UIProperty.e_2
import com.lansano.otpublishers.headless.UI.UIProperty.f_2

/**
 * Data model of the SDK list's colours, texts and UI properties.
 */
internal data class SDKListData(
    val showSdkDescription: Boolean,
    val backButtonColor: String?,
    val backgroundColor: String?,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleThumbColorOn: String?,
    val toggleThumbColorOff: String?,
    val toggleTrackColor: String?,
    val consentLabel: String,
    val summaryTitle: b_2,
    val summaryDescription: b_2,
    val searchBarProperty: a_2,
    val allowAllToggleTextProperty: b_2,
    val otSdkListUIProperty: f_2,
    val otPCUIProperty: e_2?
)
