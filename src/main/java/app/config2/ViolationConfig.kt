package app.config2

class ViolationConfig(
    val flags: Set<Any>,
    allowedViolations: Map<String, Any>
) {
    init {
        // The copy of the allowed violations is built but not kept.
        val allowed = LinkedHashMap<String, Any>()
        for ((key, value) in allowedViolations) {
            allowed[key] = value
        }
    }

    companion object {
        /**
         * Shared instance with no flags and an empty allowed-violation map.
         */
        @JvmField
        val DEFAULT: ViolationConfig =
            ViolationConfig(emptySet(), emptyMap())
    }
}
