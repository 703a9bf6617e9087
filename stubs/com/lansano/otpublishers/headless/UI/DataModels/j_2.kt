// OneTrust stand-in: DataModels.j_2 is a consent item's toggle state.
package com.lansano.otpublishers.headless.UI.DataModels

enum class j_2 { Grant, Deny, AlwaysActive, NoToggle }
