/*
 * Profile UI message carrying the update outcome as a result of any type.
 */
package app.signin2

import app.result.Result

data class OnProfileUpdateComplete(
    val result: Result<*>
) : ProfileUiBase()
