package app.search2

/** The row the type-ahead list starts with, before any suggestion has come back. */
object InitialTypeAheadItem
