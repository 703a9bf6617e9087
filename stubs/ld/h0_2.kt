// Stand-in for the minified kotlinx.serialization.internal.StringSerializer: a = the String serializer.
package ld

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object h0_2 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
