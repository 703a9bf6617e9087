package viewstate

/** Sent when the entry form stops: its fields are saved as they are. */
typealias EntryFormLifecycleEvent = app.checkin8.SaveTaldaviaUserDataClick
