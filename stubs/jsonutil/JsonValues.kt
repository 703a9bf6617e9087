// Stand-in: jsonutil.JsonValues.string reads a string member of a JSON object ("" when absent).
package jsonutil

object JsonValues {
    @JvmStatic fun string(json: org.json.JSONObject, name: String): String = json.optString(name, "")
}
