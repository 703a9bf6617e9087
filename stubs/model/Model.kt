// Stand-ins: model.PlacementInfo and OffsetInfo are a placement's integer position.
package model

class PlacementInfo(@JvmField val x: Int, @JvmField val y: Int)
data class OffsetInfo(val x: Int, val y: Int)
