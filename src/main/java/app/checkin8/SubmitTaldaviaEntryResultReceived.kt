package app.checkin8

import app.result2.OptInResult

/**
 * Delivered as a FormEvent2, not a ReceivedEvent, despite its name.
 */
internal data class SubmitTaldaviaEntryResultReceived(val result: OptInResult) : FormEvent2()
