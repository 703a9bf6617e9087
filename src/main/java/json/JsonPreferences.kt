package json

import android.content.SharedPreferences
import org.json.JSONObject

object JsonPreferences {
    /** Stores [json] as text under [key]. */
    @JvmStatic
    fun putJson(json: JSONObject, editor: SharedPreferences.Editor, key: String) {
        editor.putString(key, json.toString()).apply()
    }
}
