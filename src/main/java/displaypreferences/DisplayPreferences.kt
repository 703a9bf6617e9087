package displaypreferences

/** The stored display setting (light, dark or automatic) lives in the app's preferences. */
typealias DisplayPreferences = preferences.ObroLioPreferences
