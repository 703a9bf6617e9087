// Compose stand-in: ui.animation.V_2 is a slide of an enter or exit transition (offset of the full size, animation spec).
package ui.animation

class V_2(@JvmField val a: Function1<*, *>, @JvmField val b: Any?)
