/*
 * Initial action carrying a profile result, which may be null.
 */
package app.splash

import app.home.model.ProfileResult

public data class OnProfileResultReceived(public final val profileResult: ProfileResult?) : InitialAction() {
}
