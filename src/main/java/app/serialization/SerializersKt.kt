package app.serialization

import kotlinx.serialization.KSerializer
import ld.G_2
import ld.S_2
import ld.d_2
import ld.h0_2
import Mc.K_2

fun K_2.initPlaceholder() {
    h0_2.a
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> {
    // The receiver is returned unchanged when descriptor.isNullable is true, otherwise it is wrapped in
    // S_2. The cast only widens the type to nullable.
    return (if (!descriptor.isNullable) S_2(this) else this) as KSerializer<T?>
}

fun <T> listSerializer(elementSerializer: KSerializer<T>): d_2<T> {
    return d_2<T>(elementSerializer, 0)
}

fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): G_2<K, V> {
    // Key and value serializers are passed in this order.
    return G_2<K, V>(keySerializer, valueSerializer)
}
