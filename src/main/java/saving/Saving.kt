package saving

/** Where a saved value is checked for being storable. */
typealias SaveScope = androidx.compose.runtime.saveable.SaverScope

/** Turns a value into a form the saved-state registry can keep. */
interface ValueSaver {
    fun save(scope: SaveScope, value: Any?): Any?
}
