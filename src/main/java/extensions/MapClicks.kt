package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each click turned into what [mapper] gives (an action). */
fun <T> Flow<Unit>.mapClicks(mapper: (Unit) -> T): Flow<T> = map { mapper(it) }
