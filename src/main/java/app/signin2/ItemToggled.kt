/*
 * Event wrapping the clicked state of a toggled privacy setting.
 */
package app.signin2

import account.profile.PrivacySettingClickedState

data class ItemToggled(
    val clickedState: PrivacySettingClickedState,
) : SalonDialogEvent()
