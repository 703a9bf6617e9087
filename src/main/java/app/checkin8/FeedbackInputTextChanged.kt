/*
 * Form event carrying the new feedback input text after a change.
 */
package app.checkin8

data class FeedbackInputTextChanged(val text: String) : FormEvent()
