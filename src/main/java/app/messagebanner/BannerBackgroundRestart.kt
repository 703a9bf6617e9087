package app.messagebanner

/**
 * Restarts [BannerBackground] with the brush and height it resolved.
 */
class BannerBackgroundRestart(
    val modifier: k0.o_2,
    val brush: r0.q_2?,
    val height: Float,
    val changed: Int,
) : (Y.l, Int) -> Unit {
    override fun invoke(composer: Y.l, unusedChanged: Int) {
        BannerBackground(modifier, brush, height, composer, Y.d_2.b0(changed or 1))
    }
}
