package viewstate

/** The sweepstakes entry form's state, as TaldaviaEntryFormFragment draws it. */
typealias EntryFormState = app.checkin8.TaldaviaEntryFormState
