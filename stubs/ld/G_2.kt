// Stand-in for the minified kotlinx.serialization.internal.LinkedHashMapSerializer, handed on to MapSerializer.
package ld

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

class G_2<K, V>(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>) :
    KSerializer<Map<K, V>> by MapSerializer(keySerializer, valueSerializer)
