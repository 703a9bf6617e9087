/*
 * Zero-argument function returning density.B applied to the fixed value 100.
 */
package app.screen

import app.units.b_2

class DensityPixelsProvider(
    private val kind: Int,
    private val density: b_2,
) :()-> Any? {
    override fun invoke() = density.B(100)
}
