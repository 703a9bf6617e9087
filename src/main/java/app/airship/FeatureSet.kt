/*
 * Holds push-service features as bits of an Int, combines and compares sets by that value, and
 * builds sets from a list or from remote-config names.
 */
package app.airship

/**
 * A set of push-service features the user allows (as bits), with the names remote config uses
 * for them.
 */
class FeatureSet private constructor(val value: Int) {

    operator fun plus(other: FeatureSet): FeatureSet = FeatureSet(value or other.value)

    /**
     * This is true only when every bit of feature is set here, so the empty set is never reported
     * as present. Example: IN_APP_AUTOMATION + EVENTS has value 129, which has EVENTS (128) but
     * not ANALYTICS (16).
     */
    fun hasFeature(feature: FeatureSet): Boolean =
        feature.value != 0 && (value and feature.value) == feature.value

    override fun equals(other: Any?): Boolean = other is FeatureSet && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "FeatureSet(value=$value)"

    companion object {
        @JvmField
        val none = FeatureSet(0)

        @JvmField
        val IN_APP_AUTOMATION = FeatureSet(1)

        @JvmField
        val ANALYTICS = FeatureSet(1 shl 4)

        @JvmField
        val EVENTS = FeatureSet(1 shl 7)

        /** Features by their lower-case name. */
        @JvmField
        val byName: Map<String, FeatureSet> = mapOf(
            "in_app_automation" to IN_APP_AUTOMATION,
            "analytics" to ANALYTICS,
            "events" to EVENTS,
        )

        /**
         * An empty list yields none, and repeated features change nothing because or is
         * idempotent.
         */
        @JvmStatic
        fun fromList(features: List<FeatureSet>): FeatureSet =
            features.fold(none) { all, feature -> all + feature }
    }
}
