/*
 * Screen event carrying updated screen arguments, which may be null.
 */
package app.checkin8

import android.os.Bundle

internal data class ArgumentsUpdated(
    val arguments: Bundle?,
) : ScreenEvent() {
    override fun toString(): String = "UpdatedArguments(arguments=$arguments)"
}
