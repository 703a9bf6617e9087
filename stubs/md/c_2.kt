// Stand-in for the minified kotlinx.serialization.json.Json: c = encodeToString.
package md

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

typealias c_2 = Json

fun <T> Json.c(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
