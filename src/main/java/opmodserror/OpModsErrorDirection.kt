package opmodserror

/** To the important information (op mods) screen: op mods, source, check-in details, salon details. */
typealias OpModsErrorDirection = app.di.ImportantInfoAction
