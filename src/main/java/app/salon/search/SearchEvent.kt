package app.salon.search

/**
 * What the search screen sends to SalonSearchViewModel: taps, typed text, lifecycle steps and
 * results coming back.
 */
abstract class SearchEvent
