package app.checkin8

/**
 * What the feedback form sends to ContactInfoViewModel.
 */
abstract class FormEvent
