package salon.map.model

/**
 * Shared marker values: the anchor puts the icon's bottom center on the salon's position.
 */
object MapMarkers {
    @JvmField
    val defaultAnchor: Pair<Float, Float> = Pair(0.5f, 1.0f)
}
