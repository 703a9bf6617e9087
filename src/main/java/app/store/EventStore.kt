package app.store

/** Where the event scheduler keeps events until they are uploaded. */
interface EventStore
