package app.events

import app.collections.LongObjectMap
import app.input.PointerInput

/** The pointer changes of one input event by pointer id, with the event they came from. */
class PointerEventBatch(
    @JvmField val changes: LongObjectMap,
    @JvmField val input: PointerInput,
)
