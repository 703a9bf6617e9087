/*
 * Wraps a channel metadata list, with EMPTY as its empty starting value.
 */
package app.splash

public data class MetadataState(public final val metadata: List<AirshipChannelMetadata>) {
    public companion object {
        public final val EMPTY: MetadataState = MetadataState(emptyList())
    }
}
