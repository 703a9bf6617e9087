package app.salon.search.typeahead

/** The type-ahead suggestions for one query. */
typealias TypeAheadResults = model.ResultsWrapper
