package app.checkin6

/**
 * The value of a map entry (the argument must be a Map.Entry); the value may be null.
 */
public class EntryValueFunction : (Any?) -> Any? {
  override public fun invoke(p1: Any?): Any? {
        val entry = (p1 as Map.Entry<*, *>)
        return entry.value
  }
}
