// Compose stand-in: anchoring.AnchorMap holds drag anchors (anchor values to offsets), as foundation's DraggableAnchors.
package anchoring

class AnchorMap(@JvmField val positions: Map<Any?, Float>)
