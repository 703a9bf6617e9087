// Compose stand-in: tap.TapCounter counts consecutive taps, with the previous down and the view configuration.
package tap

class TapCounter(@JvmField val config: Any) {
    @JvmField var previous: Any? = null
    @JvmField var count: Int = 0
}
