package maps

/** Map helpers of the sign-in code: a copy of a (possibly absent) map, and the empty map. */
object MapUtils {
    @JvmStatic fun toMap(values: Map<String, Any?>): Map<String, Any?> = LinkedHashMap(values)
    @JvmStatic fun empty(): Map<String, Any?> = emptyMap()
}
