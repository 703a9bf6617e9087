// Stand-in for the minified kotlinx.serialization.internal.ArrayListSerializer: the serializer of a list, handed on to ListSerializer.
package Ia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class a_2<T>(elementSerializer: KSerializer<T>) : KSerializer<List<T>> by ListSerializer(elementSerializer)
