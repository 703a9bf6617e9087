// Stand-in for the minified kotlinx.serialization.descriptors.PrimitiveKind: j = STRING, h = LONG.
package jd

import kotlinx.serialization.descriptors.PrimitiveKind

object e_2 {
    @JvmField
    val j: PrimitiveKind = PrimitiveKind.STRING

    @JvmField
    val h: PrimitiveKind = PrimitiveKind.LONG
}
