package app.signin2

import app.home.model.ProfileResult

/**
 * Delivers a profile result, which may be null, so handlers must accept absence.
 */
internal data class OnProfileResultReceived(
    val data: ProfileResult?,
) : Action()
