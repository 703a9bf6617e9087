package preferences

/**
 * The app's stored preferences under the name the survey code gives them.
 */
typealias PreferenceStore = ObroLioPreferences
