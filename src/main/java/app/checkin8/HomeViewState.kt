package app.checkin8

/**
 * What the important information list shows: its rows, or an error.
 */
abstract class HomeViewState {
    open val isLoading: Boolean get() = false

    open val isError: Boolean get() = false

    open val isRetryable: Boolean get() = false

    open val isDismissible: Boolean get() = false
}
