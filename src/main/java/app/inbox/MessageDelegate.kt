package app.inbox

/**
 * Receives the actions a pending queue held until it was attached.
 */
interface MessageDelegate
