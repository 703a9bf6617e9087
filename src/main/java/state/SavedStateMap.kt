package state

/** A store's saved values (the view model's saved-state handle). */
typealias SavedStateMap = app.support2.TaggedHolder
