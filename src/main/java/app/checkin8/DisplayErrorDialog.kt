/*
 * A UI action asking to show an error dialog with the given message.
 */
package app.checkin8

import app.text.StringText

data class DisplayErrorDialog(
    val message: StringText,
) : UiAction()
