// Compose stand-in: ui.animation.X_2 is the data of an enter or exit transition (fade, slide, changeSize, scale, hold, effects; mask keeps defaults); only the slide is read here.
package ui.animation

@Suppress("UNUSED_PARAMETER")
class X_2(fade: Any?, @JvmField val slide: V_2?, changeSize: Any?, scale: Any?, hold: Boolean, effects: Any?, mask: Int)
