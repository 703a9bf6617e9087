package content

/** The stored values the entry form restores and saves its fields in. */
typealias ContentService = preferences.AppPreferences
