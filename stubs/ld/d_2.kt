// Stand-in for the minified kotlinx.serialization.internal.ArrayListSerializer, handed on to ListSerializer.
package ld

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class d_2<T>(elementSerializer: KSerializer<T>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    KSerializer<List<T>> by ListSerializer(elementSerializer)
