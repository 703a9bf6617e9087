/*
 * Complete-profile event carrying the text field data after an update.
 */
package app.signin2

import account.profile.CompleteProfileTextFieldData

data class TextFieldUpdated(val completeProfileTextFieldData: CompleteProfileTextFieldData) :
	CompleteProfileEvent()
