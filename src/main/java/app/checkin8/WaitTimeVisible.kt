/*
 * Visible wait-time UI model pairing an estimated-wait label with the formatted wait text.
 */
package app.checkin8

import app.text.ResArgsText
import app.util2.UiUtils
import com.obrolio.android.core.ui.util.ResText

internal data class Visible(
    val estimatedWaitLabel: ResText,
    val waitTimeText: ResArgsText,
) : UiUtils()
