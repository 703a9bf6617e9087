/*
 * Search event naming the salon number to focus, or null.
 */
package app.salon.search

internal data class SalonFocused(
    val salonNumber: String?,
) : SearchEvent()
