// Stand-in for the minified Crashlytics settings store (td.j_2): o() reads the cached settings JSON, m() parses it.
package td

import com.google.firebase.crashlytics.internal.settings.CachedSettingsIo
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonParser
import org.json.JSONObject

typealias j_2 = Any

fun j_2.o(): JSONObject? = (this as CachedSettingsIo).readCachedSettings()

fun j_2.m(json: JSONObject): Settings = (this as SettingsJsonParser).parseSettingsJson(json)
