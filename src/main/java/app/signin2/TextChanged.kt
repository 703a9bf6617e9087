/*
 * Profile UI message carrying the changed text as a plain string.
 */
package app.signin2

internal data class TextChanged(
    val data: String
) : ProfileUiBase()
