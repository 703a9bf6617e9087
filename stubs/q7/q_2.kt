// Stand-in for the minified Gson JsonDeserializationContext: o is deserialize.
package q7

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.lang.reflect.Type

interface q_2 : JsonDeserializationContext {
    fun o(reader: JsonElement, pos: Type): Any?

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> deserialize(json: JsonElement, typeOfT: Type): T = o(json, typeOfT) as T
}
