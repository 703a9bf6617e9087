// Stand-in for the minified Gson tree type adapter: b is its deserialization context, whose c reads a JsonElement as a Type with the real Gson.
package r7

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

class r_2(gson: Gson) {
    @JvmField
    val b = Context(gson)

    class Context(private val gson: Gson) {
        fun c(json: JsonElement, type: Type): Any? = gson.fromJson(json, type)
    }
}
