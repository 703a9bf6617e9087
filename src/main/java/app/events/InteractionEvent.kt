package app.events

/** An input interaction a composable's callback is handed. */
interface InteractionEvent
