package app.checkin8

/**
 * A value that HomeViewModel received from a data source, folded into its HomeState.
 */
abstract class ReceivedEvent
