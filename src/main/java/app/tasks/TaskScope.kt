package app.tasks

/** The scope a saved-state property publishes its flow in. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
