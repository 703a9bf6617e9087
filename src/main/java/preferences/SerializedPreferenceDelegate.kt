/*
 * On a change, encodes the new value with serializer through editor.json and stores the resulting
 * string under key. A null value passes null to putString, which Android treats as removing the
 * key.
 */
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.serialization.KSerializer
import md.c
import preferences.BasePreferences as PreferenceStore

class SerializedPreferenceDelegate<T : Any?>(
    value: T,
    val editor: PreferenceStore,
    val key: String,
    val serializer: KSerializer<T>,
) : J3.a_2(3, value) {

    override fun z(
        property: Tc.e_2,
        oldValue: Any?,
        newValue: Any?,
    ) {
        if (oldValue != newValue) {
            (editor.preferences as SharedPreferences).edit {
                putString(key, newValue?.let { (editor.json as md.c_2).c(serializer, it) })
            }
        }
    }
}
