/*
 * Complete-profile event wrapping a result whose value type is left unchecked.
 */
package app.signin2

import app.result.Result

internal data class CompleteProfileResultReceived(val result: Result<*>) : CompleteProfileEvent()
