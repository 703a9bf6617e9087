package builder

/** Collects named values; a ConfigAdapter made from it keeps an unmodifiable copy of them. */
class ValuesBuilder {
    val values: MutableMap<String, Any?> = HashMap()
}
