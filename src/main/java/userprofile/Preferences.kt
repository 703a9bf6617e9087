package userprofile

import app.home.model.Preference
import app.profile.ProfileField

/**
 * The preferences to update, each with its category and value.
 */
data class Preferences constructor(val preferences: List<Preference>): ProfileField()
