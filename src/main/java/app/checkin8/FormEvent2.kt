package app.checkin8

/**
 * What the sweepstakes entry form sends to TaldaviaViewModel.
 */
abstract class FormEvent2
