package app.map.projection

/**
 * A point in world coordinates: the map's Mercator plane, 2π wide, x growing east from the
 * antimeridian and y growing south.
 */
data class WorldPoint(val x: Double, val y: Double)
