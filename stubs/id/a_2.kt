// Stand-in for the minified kotlinx.serialization.builtins.BuiltinSerializersKt: c = nullable.
package id

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object a_2 {
    @JvmStatic
    fun <T : Any> c(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
