// Stand-in for the minified kotlinx.serialization.json.Json: c = encodeToString.
package md

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

typealias c_2 = Json

@Suppress("UNCHECKED_CAST")
fun Json.c(serializer: SerializationStrategy<*>, value: Any?): String =
    encodeToString(serializer as SerializationStrategy<Any?>, value)
