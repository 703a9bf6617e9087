package app.scheduling

import app.inject.LazyValue
import app.runtime.TimeSource
import app.store.EventStore
import java.util.concurrent.Executor

typealias EventExecutor = Executor

/** Schedules the upload of stored events by the time source. */
class EventScheduler(
    val store: EventStore,
    val timeSource: TimeSource,
)

/** Uploads stored events on its executors, with the lazily made parts it is given. */
class EventUploader(
    val firstValue: LazyValue,
    val secondValue: LazyValue,
    val thirdValue: LazyValue,
    val fourthValue: LazyValue,
    val primaryExecutor: EventExecutor,
    val secondaryExecutor: EventExecutor,
    val timeSource: TimeSource,
)
