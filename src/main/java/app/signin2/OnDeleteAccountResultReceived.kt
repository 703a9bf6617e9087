/*
 * Base event carrying the untyped network result of a profile deletion request.
 */
package app.signin2

import app.result.Result

data class OnDeleteAccountResultReceived(val deleteProfileNetworkResult: Result<*>) :
	SalonBaseEvent()
