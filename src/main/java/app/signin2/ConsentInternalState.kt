package app.signin2

import com.obrolio.android.core.ui.util.ResText
import consent.ConsentData

/**
 * Internal state of the privacy center: the consent of each category, a message to show, and
 * whether the exit dialog is up.
 */
data class ConsentInternalState(
    val consentData: ConsentData,
    val message: ResText?,
    val shouldShowExitAlertDialog: Boolean,
)
