package components

/** A component attached to its host, held by the holder's kind 8. */
interface AttachedComponent
