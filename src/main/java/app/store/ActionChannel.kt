package app.store

import kotlinx.coroutines.channels.Channel

/** The channel a store's actions arrive on: the actor's mailbox of its view model. */
typealias ActionChannel = Channel<Any?>

/** The channel a store's one-off events leave on, to the screen that collects them. */
typealias EventChannel = Channel<Any?>
