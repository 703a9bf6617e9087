package jsonutil

/** Turns a salon's operating-modification notices into list items. */
interface OpModsTransformer
