package app.checkin8

/**
 * State of the important information rows.
 */
abstract class ImportantInfoState {
    abstract fun isUpdating(): Boolean
}
