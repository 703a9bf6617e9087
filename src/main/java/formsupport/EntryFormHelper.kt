package formsupport

/** Checks the entry form's fields and builds them with their errors. */
typealias EntryFormHelper = app.core2.InputValidator
