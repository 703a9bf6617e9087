package app.settings.items

/** An entry of the settings info list: a header or a section of items. */
typealias SettingsEntry = app.parcel.ParcelsItem
