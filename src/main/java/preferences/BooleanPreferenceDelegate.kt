/*
 * The constructor passes 3 and the starting value to J3.a_2. z receives the old and new values and
 * writes to editor.preferences only when they differ, so setting an unchanged value causes no
 * edit.
 */
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import preferences.BasePreferences as PreferenceStore

/**
 * Persists a changed value under [key]: [kind] 0 stores a boolean,
 * 1 stores an enum by its ordinal, any other value stores an int.
 */
class BooleanPreferenceDelegate(
    value: Any?,
    val editor: PreferenceStore,
    val key: String,
    val kind: Int,
) : J3.a_2(3, value) {

    override fun z(property: Tc.e_2, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                val booleanValue = newValue as Boolean
                if ((oldValue as Boolean) != booleanValue) {
                    (editor.preferences as SharedPreferences).edit {
                        putBoolean(key, booleanValue)
                    }
                }
            }
            1 -> {
                val enumValue = newValue as Enum<*>?
                if ((oldValue as Enum<*>?) != enumValue) {
                    (editor.preferences as SharedPreferences).edit {
                        // Stores the entry's declaration position: the second entry of an enum is
                        // written as 1. A change from non-null to null throws at the !!, because
                        // null is unequal to the old value.
                        putInt(key, enumValue!!.ordinal)
                    }
                }
            }
            else -> {
                val intValue = (newValue as Number).toInt()
                // The comparison is done after toInt(), so two values that truncate to the same
                // Int count as unchanged and are not written.
                if ((oldValue as Number).toInt() != intValue) {
                    (editor.preferences as SharedPreferences).edit {
                        putInt(key, intValue)
                    }
                }
            }
        }
    }
}
