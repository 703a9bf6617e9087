package app.result3

/**
 * Where an update of the user's settings stands: in progress, done, or failed.
 */
sealed class LookupStatus {
    data object Loading : LookupStatus()
}

/**
 * The same status as the update events carry it.
 */
typealias OperationResult<T> = LookupStatus

/**
 * The notifications opt-in was saved as enabled.
 */
data class OptInSuccess(val enabled: Boolean) : LookupStatus()
