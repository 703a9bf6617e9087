package app.search2.common

/** Marks the search screen's saved layout states (text entry, toolbar). */
interface UiState
