// Stand-in for the minified kotlinx.serialization.internal.NullableSerializer, handed on to nullable.
package ld

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

class S_2<T : Any>(serializer: KSerializer<T>) : KSerializer<T?> by serializer.nullable
