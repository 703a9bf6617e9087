package flows

/** A store's published state. */
typealias StateStream = kotlinx.coroutines.flow.MutableStateFlow<*>
