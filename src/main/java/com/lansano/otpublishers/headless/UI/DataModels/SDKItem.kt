package com.lansano.otpublishers.headless.UI.DataModels

/**
 * A single SDK together with its consent state.
 */
internal data class SDKItem(
    val id: String,
    val name: String,
    val description: String?,
    val consentState: g_2
)
