package commpreferences

/** What the communication settings read and change: the push opt-in and the device's permission, through the data layer. */
typealias CommPreferences = app.data.DataLayer
